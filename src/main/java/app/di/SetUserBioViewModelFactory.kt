/*
 * Builds a SetUserBioViewModel from a single SetUserBioUseCase obtained through scope.a by its
 * class token.
 */
package app.di

import app.profile.bio.SetUserBioViewModel
import app.userbio.SetUserBioUseCase

class SetUserBioViewModelFactory : (Ui.a_2, Ri.a_2) -> SetUserBioViewModel {
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): SetUserBioViewModel =
    SetUserBioViewModel(
        scope.a(SetUserBioUseCase::class, null, null)
    )
}
