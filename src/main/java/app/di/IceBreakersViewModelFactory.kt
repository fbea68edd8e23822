/*
 * Builds an IceBreakersViewModel from a single AuthRepository obtained through scope.a with two
 * null extra arguments.
 */
package app.di

import app.auth.flow.IceBreakersViewModel
import app.data.AuthRepository

class IceBreakersViewModelFactory : (Ui.a_2, Ri.a_2) -> IceBreakersViewModel {
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): IceBreakersViewModel =
    IceBreakersViewModel(
        scope.a(AuthRepository::class, null, null)
    )
}
