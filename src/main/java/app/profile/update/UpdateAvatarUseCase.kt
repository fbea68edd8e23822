package app.profile.update

import app.storage.StorageRepository
import app.storage.UpdateProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Result
import result.okValueOrThrow

/**
 * Supplies the repository for the avatar request and storage for the returned name.
 */
class UpdateAvatarUseCase(
    val updateProfileRepository: UpdateProfileRepository,
    val storageRepository: StorageRepository
) {
    /** Sends [avatarPath] as the update (UpdateAvatarAction's work); an Err fails the flow with its error. */
    operator fun invoke(avatarPath: String): Flow<Any?> = flow<Result<*>> { UpdateAvatarAction(this@UpdateAvatarUseCase, avatarPath)(this) }
        .map { it.okValueOrThrow() }
}
