/*
 * Login reply model whose five fields are all optional and null by default, encoded by
 * LoginResponseSerializer.
 */
package remote.dto.login

import kotlinx.serialization.Serializable

@Serializable(with = LoginResponseSerializer::class)
data class LoginResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val getstream_token: String? = null,
    val user: Friend? = null,
)
