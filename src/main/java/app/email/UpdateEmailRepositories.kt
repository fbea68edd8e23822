package app.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repository.UserEmailRepository
import result.Result
import result.okValueOrThrow

// Holds the repository used by UpdateEmailLambda.
class UpdateEmailRepositories(
    val updateUserEmailRepository: UserEmailRepository,
) {
    /** Sends a verification code to the new address; an Err fails the flow with its error (a server error keeps its message). */
    operator fun invoke(email: String): Flow<Any?> = flow<Result<*>> { UpdateEmailLambda(this@UpdateEmailRepositories, email)(this) }
        .map { it.okValueOrThrow() }
}
