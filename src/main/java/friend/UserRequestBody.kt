package friend

import app.user.request.UserRequest
import app.user.request.UserRequestSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON body of the friend calls (request, cancel, unfriend, accept, reject): the user they act
 * on, `{"user": {"user_id": 7}}`.
 */
@Serializable
data class UserRequestBody(
    @SerialName("user")
    @Serializable(with = UserRequestSerializer::class)
    val user: UserRequest
)
