package app.profile.update

import app.storage.StorageRepository
import app.storage.UpdateProfileRepository

/**
 * Supplies the repository for the avatar request and storage for the returned name.
 */
class UpdateAvatarUseCase(
    val updateProfileRepository: UpdateProfileRepository,
    val storageRepository: StorageRepository
)
