package app.di

import app.editname.UserNameViewModel
import app.profile.update.UpdateAvatarUseCase

/**
 * Builds UserNameViewModel from an unqualified String binding and UpdateAvatarUseCase.
 */
val EditNameViewModelFactory: Function2<Ui.a_2, Ri.a_2, UserNameViewModel> = { scope, parameters ->
    UserNameViewModel(
        scope.a(String::class, null, null),
        scope.a(UpdateAvatarUseCase::class, null, null)
    )
}
