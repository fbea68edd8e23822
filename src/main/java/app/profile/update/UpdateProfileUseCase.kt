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
    /** Saves [dateOfBirth] as the user's (UpdateProfileAction): one Result, a failure as it is, a success wrapped in Ok. */
    operator fun invoke(dateOfBirth: String): Flow<Result<*>> = flow { UpdateProfileAction(this@UpdateProfileUseCase, dateOfBirth)(this) }
}
