package app.email

import app.storage.StorageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.UserEmailRepository
import result.Result as ApiResult

// Holds the repositories used by LoadEmailLambda and SaveEmailLambda.
class EmailRepositories(
    val userEmailRepository: UserEmailRepository,
    val storageRepository: StorageRepository,
) {
    /** Confirms [email] with the [code] sent to it; the stored e-mail follows a success (LoadEmailLambda). */
    operator fun invoke(email: String, code: String): Flow<ApiResult<*>> = flow { LoadEmailLambda(this@EmailRepositories, email, code)(this) }
}
