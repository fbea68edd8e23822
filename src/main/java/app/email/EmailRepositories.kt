package app.email

import app.storage.StorageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repository.UserEmailRepository
import result.Result as ApiResult
import result.okValueOrThrow

// Holds the repositories used by LoadEmailLambda and SaveEmailLambda.
class EmailRepositories(
    val userEmailRepository: UserEmailRepository,
    val storageRepository: StorageRepository,
) {
    /** Confirms [email] with the [code] sent to it; the stored e-mail follows a success (LoadEmailLambda), an Err fails the flow with its error. */
    operator fun invoke(email: String, code: String): Flow<Any?> = flow<ApiResult<*>> { LoadEmailLambda(this@EmailRepositories, email, code)(this) }
        .map { it.okValueOrThrow() }
}
