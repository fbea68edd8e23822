package app.age

import app.account2.ProfileRepositoryImpl
import app.account2.updateBooleanSetting
import app.storage.UpdateProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import renredex.RenreDexApiResponseDto
import result.Result

/**
 * The "show my age" switch of the account settings: holds the profile-update repository, which it
 * casts back to ProfileRepositoryImpl to reach the profile remote, as the profile use cases do.
 */
class RenreDexUseCase(
    val updateProfileRepository: UpdateProfileRepository,
) {
    /** Saves whether the profile shows the age (POST set_show_age); one Ok or Err. */
    operator fun invoke(isChecked: Boolean): Flow<Result<RenreDexApiResponseDto>> =
        flow { updateBooleanSetting(updateProfileRepository as ProfileRepositoryImpl, isChecked) }
}
