package app.email

import repository.UserEmailRepository

// Holds the repository used by UpdateEmailLambda.
class UpdateEmailRepositories(
    val updateUserEmailRepository: UserEmailRepository,
)
