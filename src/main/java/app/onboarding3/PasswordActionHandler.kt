/*
 * Applies one screen action to the view model, either by starting the reset or by copying a value
 * into state.
 */
package app.onboarding3

import app.onboarding3.ShowPassword as TogglePasswordVisibility
import app.onboarding3.resetPasswordEffect

class PasswordActionHandler (
    private val action: EditPasswordAction,
    private val viewModel: ResetPasswordViewModel) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Any EditPasswordAction subclass not listed below passes through without effect.
        when (action) {
            is ClickCreatePassword -> viewModel.resetPasswordEffect(action.email)
            is EnterPassword -> viewModel.updateState { it.copy(password = action.password) }
            is TogglePasswordVisibility -> viewModel.updateState { it.copy(isPasswordVisible = action.isPasswordVisible) }
        }
    }
}
