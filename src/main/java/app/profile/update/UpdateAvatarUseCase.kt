package app.profile.update

import app.storage.StorageRepository
import app.storage.UpdateProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Supplies the repository for the avatar request and storage for the returned name.
 */
class UpdateAvatarUseCase(
    val updateProfileRepository: UpdateProfileRepository,
    val storageRepository: StorageRepository
) {
    /** Sends [avatarPath] as the update and hands on its one result (UpdateAvatarAction's work). */
    operator fun invoke(avatarPath: String): Flow<Result<*>> = flow { UpdateAvatarAction(this@UpdateAvatarUseCase, avatarPath)(this) }
}
