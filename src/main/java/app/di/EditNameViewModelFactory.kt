/*
 * Declares UserNameViewModelFactory, which builds a UserNameViewModel from a String and an
 * UpdateAvatarUseCase obtained through scope.a.
 */
package app.di

import app.editname.UserNameViewModel
import app.profile.update.UpdateAvatarUseCase

internal class UserNameViewModelFactory : Function2<Ui.a_2, Ri.a_2, UserNameViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    UserNameViewModel(
        scope.a(String::class, null, null),
        scope.a(UpdateAvatarUseCase::class, null, null)
    )
}
