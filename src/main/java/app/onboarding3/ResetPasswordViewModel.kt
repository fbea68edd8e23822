/*
 * Turns each password action into a coroutine on the store that builds a PasswordActionHandler for
 * the action and this view model, then invokes it.
 */
package app.onboarding3

import app.auth.reset.LoginUseCase
import app.store.BaseStore
import app.storage.StorageRepository
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    val resetPasswordUseCase: LoginUseCase,
    val storageRepository: StorageRepository
): BaseStore<EditPasswordScreenState, EditPasswordAction>(EditPasswordScreenState()) {
    override fun handleIntent(intent: EditPasswordAction) {
        // Each action gets its own coroutine, so separate actions can run concurrently.
        launch {
            PasswordActionHandler(intent, this@ResetPasswordViewModel)()
        }
    }
}
