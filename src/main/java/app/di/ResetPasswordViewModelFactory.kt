/*
 * Builds a ResetPasswordViewModel from a LoginUseCase, taken from app.auth.reset, and a
 * StorageRepository, both fetched through scope.a.
 */
package app.di

import app.auth.reset.LoginUseCase
import app.onboarding3.ResetPasswordViewModel
import app.storage.StorageRepository

internal class ResetPasswordViewModelFactory : Function2<Ui.a_2, Ri.a_2, ResetPasswordViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    ResetPasswordViewModel(
        scope.a(LoginUseCase::class, null, null),
        scope.a(StorageRepository::class, null, null)
    )
}
