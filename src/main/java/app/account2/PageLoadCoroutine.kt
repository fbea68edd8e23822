/*
 * Verifies an email code and emits one result to the collector it is invoked with. When the reply
 * carries a non-blank token, the session data is written to storage before the result is emitted.
 */
package app.account2

import app.dto4.VerifyCodeDto
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import onboard.UserVerifyCode
import onboard.VerifyCodeRequest
import app.remote.core.ApiError
import result.Err
import result.Ok
import app.chat.ui.errorMessage

class PageLoadCoroutine(
    repository: OnboardingRepositoryImpl,
    firebaseId: String,
    nickname: String,
    authVersion: Int,
    emailVerified: Boolean,
) {
    private val firebaseId = firebaseId
    private val nickname = nickname
    private val authVersion = authVersion
    private val emailVerified = emailVerified
    private val repository: app.account2.OnboardingRepositoryImpl = repository

    suspend operator fun invoke(
        continuation: kotlinx.coroutines.flow.FlowCollector<result.Result<app.dto4.VerifyCodeDto>>
    ) {
        // The fourth UserVerifyCode argument is always true here.
        val resp = repository.onboardingApi.verifyEmail(VerifyCodeRequest(UserVerifyCode(firebaseId, nickname, authVersion, true, emailVerified)))
        continuation.emit(when (resp) {
            is Ok -> {
                val token = resp.value.token
                // The session is only stored when the server returned a token.
                if (!token.isNullOrBlank()) {
                    // Requires the repository's storage to be a UserStorageAdapter, because any
                    // other StorageRepository makes this cast throw and the flow fail.
                    val storage = repository.storageRepository as UserStorageAdapter
                    storage.userStorage.saveToken(token)
                    storage.userStorage.setLoggedIn(false)
                    storage.userStorage.saveFirebaseId(firebaseId)
                    storage.savePassword(nickname)
                }
                // A null token becomes an empty string, while a blank token such as "  " is
                // returned as is but was not stored.
                Ok<VerifyCodeDto>(VerifyCodeDto(token ?: ""))
            }
            is Err -> {
                val apiError = resp.value as ApiError<*>
                Err<VerifyCodeDto>(ServerError(ErrorCodeMapper.fromStatusCode(apiError.code), apiError.errorMessage()))
            }
        })
    }
}
