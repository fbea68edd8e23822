package app.profile.update

import app.storage.StorageRepository
import app.storage.UpdateProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Bundles the repository to call and the storage where returned profile data is kept.
 */
class UpdateProfileUseCase (
    val updateProfileRepository: UpdateProfileRepository,
    val storageRepository: StorageRepository
) {
    /** Sends [profileKey] as the update and hands on its one result (UpdateProfileAction's work). */
    operator fun invoke(profileKey: String): Flow<Result<*>> = flow { UpdateProfileAction(this@UpdateProfileUseCase, profileKey)(this) }
}
