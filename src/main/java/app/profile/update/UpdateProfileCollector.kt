/*
 * Handles one profile-update response. An Err is forwarded untouched. An Ok may first have its
 * date of birth written to the user's preferences DataStore, and is then passed on.
 */
package app.profile.update

import androidx.datastore.preferences.core.edit
import app.account2.UserStorageAdapter
import app.continuations.FetchItemRequest
import app.profile.dto.UpdateProfileApiResponseDto as UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class UpdateProfileCollector(
    private val collector: FlowCollector<Result<*>>,
    private val useCase: UpdateProfileUseCase
) {
    suspend operator fun invoke(result: Result<UpdateProfileResponse>) {
        when (result) {
            is Err -> {
                collector.emit(result)
            }
            is Ok -> {
                val updateProfileResponse = result.value
                // success is a nullable Boolean, so both null and false skip storing. For example,
                // success = true with userProfile = null stores nothing either.
                if (updateProfileResponse.success == true) {
                    updateProfileResponse.userProfile?.dateOfBirth?.toString()?.let {
                        // An empty rendering such as "" is skipped. DataStore's edit suspends
                        // until the write finishes, so the value is stored before the emit below;
                        // this also needs storageRepository to be a UserStorageAdapter.
                        if (it.isNotEmpty()) {
                            (useCase.storageRepository as UserStorageAdapter).userStorage.dataStore
                                .edit(FetchItemRequest(value = it))
                        }
                    }
                }
                // the whole result is wrapped in Ok
                collector.emit(Ok(result))
            }
        }
    }
}
