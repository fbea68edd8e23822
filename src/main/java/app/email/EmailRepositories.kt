package app.email

import repository.StorageRepository
import repository.UserEmailRepository

// Holds the repositories used by LoadEmailLambda and SaveEmailLambda.
class EmailRepositories(
    val userEmailRepository: UserEmailRepository,
    val storageRepository: StorageRepository,
)
