/*
 * A store that handles each intent in its own launched coroutine. Sheet and loading intents reduce
 * the state directly, "later" emits the move-on effect, and an upload collects fetchBytesFlow with
 * the loading flag set around it.
 */
package app.imagepicker.events

import app.onboarding2.OnboardingDataStore
import app.onboarding2.fetchBytesFlow
import app.store.BaseStore
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Err
import result.Ok

/** The add-profile-picture screen's store: the source sheet, the upload and moving on. */
class AddProfilePictureViewModel(
    private val onboardingDataStore: OnboardingDataStore,
) : BaseStore<AddProfilePictureState, UiEvent>(AddProfilePictureState()) {
    override fun handleIntent(intent: UiEvent) {
        // Intents do not wait for one another, because each gets its own coroutine.
        launch {
            // onCompletion runs after success, failure or cancellation, so isLoading always
            // returns to false. An Err whose error is not a Throwable stores a null message.
            when (intent) {
                is ToggleImagePicker -> reduce { copy(isChooseImage = intent.isImagePickerOn) }
                is CropLoading -> reduce { copy(isLoading = intent.isLoading) }
                is ClickWillDoLater -> emitValue(OpenSetZenlaTixScreen)
                // An upload clears the last error; success moves on, a failure shows the server's message.
                is UploadProfileImage -> onboardingDataStore.fetchBytesFlow(intent.byteArray)
                    .onStart { reduce { copy(isLoading = true, uploadProfilePictureError = null) } }
                    .onCompletion { reduce { copy(isLoading = false) } }
                    .collect { result ->
                        when (result) {
                            is Ok -> emitValue(OpenSetZenlaTixScreen)
                            is Err -> reduce { copy(uploadProfilePictureError = (result.error as? Throwable)?.message) }
                        }
                    }
            }
        }
    }
}
