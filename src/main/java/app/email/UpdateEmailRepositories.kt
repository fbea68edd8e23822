package app.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.UserEmailRepository
import result.Result

// Holds the repository used by UpdateEmailLambda.
class UpdateEmailRepositories(
    val updateUserEmailRepository: UserEmailRepository,
) {
    /** Sends a verification code to the new address: the API's result, wrapped in Ok when it succeeds. */
    operator fun invoke(email: String): Flow<Result<*>> = flow { UpdateEmailLambda(this@UpdateEmailRepositories, email)(this) }
}
