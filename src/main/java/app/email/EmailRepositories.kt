package app.email

import app.storage.StorageRepository
import repository.UserEmailRepository

// Holds the repositories used by LoadEmailLambda and SaveEmailLambda.
class EmailRepositories(
    val userEmailRepository: UserEmailRepository,
    val storageRepository: StorageRepository,
)
