/*
 * Handles one avatar-update response. An Err is forwarded untouched. On success the response's
 * updateProfileUser name is written to the user's preferences DataStore before the result is
 * passed on.
 */
package app.profile.update

import androidx.datastore.preferences.core.edit
import app.account2.UserStorageAdapter
import app.continuations.StringWriteRequest
import app.profile.dto.UpdateProfileApiResponseDto as UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class UploadAvatarCollector(
    private val collector: FlowCollector<Result<*>>,
    private val useCase: UpdateAvatarUseCase
) {
    suspend operator fun invoke(result: Result<UpdateProfileResponse>) {
        when (result) {
            is Err -> {
                collector.emit(result)
            }
            is Ok -> {
                val updateProfileResponse = result.value
                // Storing happens only when success is exactly true. A null or false success, or a
                // null updateProfileUser or name, skips the write but still emits the result.
                if (updateProfileResponse.success == true) {
                    updateProfileResponse.updateProfileUser?.name?.toString()?.let {
                        // An empty name such as "" is not written. edit suspends until the
                        // DataStore write completes, which orders storage before the emit. The
                        // cast throws unless storageRepository is a UserStorageAdapter.
                        if (it.isNotEmpty()) {
                            (useCase.storageRepository as UserStorageAdapter).userStorage.dataStore.edit(
                                StringWriteRequest(value = it)
                            )
                        }
                    }
                }
                // the whole result is wrapped in Ok
                collector.emit(Ok(result))
            }
        }
    }
}
