package app.account2

import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The set_social repository; its callers reach the API through the class.
 */
interface SetSocialSource {
    /** Sets one social account, a type with a name, and emits the reply (SetSocialCoroutine). */
    fun setSocial(socialType: String, socialName: String): Flow<Result<ThreadResponse?>>
}
