/*
 * Drives the edit-email screen: it puts the current email into the field, mirrors each typed value
 * into state, and on save checks the text before calling the update repository. Every state change
 * goes through sendState with a lambda that copies the current EditEmailScreenState. Navigation
 * goes out separately as an effect. A save's flow sets loading when it starts, sets the error flag
 * if it throws, and sends the verification effect for each emitted item.
 */
package app.email.edit

import android.text.TextUtils
import android.util.Patterns
import app.email.UpdateEmailRepositories
import app.store.BaseStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EditEmailViewModel(
        val existingEmail:String,
        private val updateUserEmailUseCase: UpdateEmailRepositories
) : BaseStore<EditEmailScreenState, EditEmailIntent>(
    initialState = EditEmailScreenState()
) {

    init {
        launch {
            sendState { copy(enteredEmail = existingEmail) }
        }
    }

    override fun handleIntent(intent: EditEmailIntent) {
        launch {
            when (intent) {
                is OnEmailValueChange -> {
                   sendState { copy(enteredEmail = intent.emailValue) }
                }
                is ClickOnSave -> {
                    validateAndUpdateEmail(intent.emailValue)
                }
            }
        }
    }


    private fun validateAndUpdateEmail(emailValue: String) {
        launch {
            val isValid = !TextUtils.isEmpty(emailValue) && Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()
            if (isValid.not())sendState { copy(isError = true) }
            else {

                updateUserEmailUseCase(emailValue)
                    .onStart {
                        sendState { copy(isLoading = true) }
                    }
                    .catch {
                        sendState { copy(isLoading = false, isError = true) }
                    }
                    .collect {
                        sendState { copy(isLoading = true) }
                        sendEffect(OpenUpdateEmailVerificationScreen(emailValue))
                    }
            }
        }
    }
}
