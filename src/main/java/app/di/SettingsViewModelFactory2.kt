package app.di

import app.auth.reset.LoginUseCase
import resetpassword.ResetPasswordViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [ResetPasswordViewModel] from the scope's dependencies. */
internal class SettingsViewModelFactory2 : Lambda<ResetPasswordViewModel>(2), (Ui.a_2, Ri.a_2) -> ResetPasswordViewModel {
    /**
     * Takes only the reset use case from the scope by type; p2 is not read.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ResetPasswordViewModel = ResetPasswordViewModel(p1.a(LoginUseCase::class, null, null))
}
