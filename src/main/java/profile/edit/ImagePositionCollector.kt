/*
 * Collects the reply to a change of the gallery image and updates the edit-profile state through
 * reduceState.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok

/**
 * Collects the reply to a change of the gallery image in slot [position] (1 to 4); [kind] 1 is a
 * removal, whose success empties the slot. Either reply ends the loading that the request started.
 */
internal class ImagePositionCollector(
    private val viewModel: EditProfileViewModel,
    private val position: Int,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An Err ends loading, sets isError and keeps the error's string as the message. An Ok
        // changes the state only for kind 1; for other kinds the state is left untouched.
        when (value) {
            is Err<*> -> viewModel.reduceState { it.copy(isLoading = false, isError = true, errorMessage = value.error.toString()) }
            is Ok<*> -> if (kind == 1) viewModel.reduceState {
                // Positions 1 to 3 clear their own slot, and any other value falls to slot 4. For
                // example, position 2 clears profileGalleryDto2 and ends loading.
                when (position) {
                    1 -> it.copy(isLoading = false, profileGalleryDto1 = null)
                    2 -> it.copy(isLoading = false, profileGalleryDto2 = null)
                    3 -> it.copy(isLoading = false, profileGalleryDto3 = null)
                    else -> it.copy(isLoading = false, profileGalleryDto4 = null)
                }
            }
        }
    }
}
