/*
 * Builds a DobViewModel from a String and an UpdateProfileUseCase, each fetched through scope.a by
 * class token.
 */
package app.di

import app.dob.DobViewModel
import app.profile.update.UpdateProfileUseCase

internal class DobViewModelFactory : Function2<Ui.a_2, Ri.a_2, DobViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    DobViewModel(
        scope.a(String::class, null, null),
        scope.a(UpdateProfileUseCase::class, null, null)
    )
}
