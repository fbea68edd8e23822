/*
 * Backs the edit-name screen, starting it with the existing name and updating the entered name as
 * the user types. A save click runs the update use case and shows loading while it runs. Each
 * value that call emits sends a GoBackEffect carrying the saved name.
 */
package app.editname

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.store.BaseStore
import app.profile.update.UpdateAvatarUseCase

class UserNameViewModel(
    val existingName: String = "",
    private val updateUserNameUseCase: UpdateAvatarUseCase
) : BaseStore<EditNameScreenState, EditNameEvent>(
    initialState = EditNameScreenState()
) {
    init {
        // Prefill the screen with the name the user already has
        launch {
            reduceState { copy(enteredName = existingName) }
        }
    }

    override fun handleIntent(intent: EditNameEvent) {
        launch {
            when (intent) {
                is EnterNameEvent -> reduceState { copy(enteredName = intent.name) }
                is SaveClickEvent -> updateName(intent.name)
            }
        }
    }

    private fun updateName(name: String) {
        launch {
            updateUserNameUseCase(name)
                .onStart {
                    reduceState { copy(isLoading = true) } }
                .onCompletion {
                    reduceState { copy(isLoading = false) } }
                .collect {
                    // An effect is sent once for each emitted value, so a flow that completes
                    // without emitting never navigates back.
                    sendEffect(GoBackEffect(name)) }
        }
    }
}
