/*
 * Builds ForgotPasswordViewModel with its one PasswordResetHandler argument obtained through p1.a.
 */
package app.di

import app.auth.reset.PasswordResetHandler
import app.forgotpassword.ForgotPasswordViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [ForgotPasswordViewModel] from the scope's dependencies. */
class NotificationViewModelFactory : Lambda<ForgotPasswordViewModel>(2), (Ui.a_2, Ri.a_2) -> ForgotPasswordViewModel {
    /**
     * p2 is ignored, so no per-call value reaches the view model.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ForgotPasswordViewModel = ForgotPasswordViewModel(p1.a(PasswordResetHandler::class, null, null))
}
