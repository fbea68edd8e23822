package app.di

import app.profile.bio.SetUserBioViewModel
import app.userbio.SetUserBioUseCase

/**
 * SetUserBioUseCase resolves by class with no qualifier or parameters.
 */
val SetUserBioViewModelFactory: Function2<Ui.a_2, Ri.a_2, SetUserBioViewModel> = { scope, parameters ->
    SetUserBioViewModel(
        scope.a(SetUserBioUseCase::class, null, null)
    )
}
