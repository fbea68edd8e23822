package app.age

import app.account2.ProfileRepositoryImpl
import app.account2.updateBooleanSetting
import app.storage.UpdateProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import renredex.RenreDexApiResponseDto
import result.Ok
import result.Result

/**
 * The "show my age" switch of the account settings: holds the profile-update repository, which it
 * casts back to ProfileRepositoryImpl to reach the profile remote, as the profile use cases do.
 */
class RenreDexUseCase(
    val updateProfileRepository: UpdateProfileRepository,
) {
    /**
     * Saves whether the profile shows the age (POST set_show_age); one Err, or the Ok reply wrapped
     * once more in Ok, as the personal details' effect handler and ResultMapper read it.
     */
    operator fun invoke(isChecked: Boolean): Flow<Result<*>> =
        flow<Result<RenreDexApiResponseDto>> { updateBooleanSetting(updateProfileRepository as ProfileRepositoryImpl, isChecked) }
            .map { if (it is Ok) Ok(it) else it }
}
