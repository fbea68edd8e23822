package app.profile.update

import app.storage.StorageRepository
import app.storage.UpdateProfileRepository

/**
 * Bundles the repository to call and the storage where returned profile data is kept.
 */
class UpdateProfileUseCase (
    val updateProfileRepository: UpdateProfileRepository,
    val storageRepository: StorageRepository
)
