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
    /** Saves [name] as the user's name (UpdateAvatarAction): one Result, a failure as it is, a success wrapped in Ok. */
    operator fun invoke(name: String): Flow<Result<*>> = flow { UpdateAvatarAction(this@UpdateAvatarUseCase, name)(this) }
}
