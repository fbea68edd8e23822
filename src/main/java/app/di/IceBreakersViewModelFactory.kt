package app.di

import app.auth.flow.IceBreakersViewModel
import app.data.AuthRepository

/**
 * Single dependency resolved by class; parameters passed to the factory are never read.
 */
val IceBreakersViewModelFactory: Function2<Ui.a_2, Ri.a_2, IceBreakersViewModel> = { scope, parameters ->
    IceBreakersViewModel(
        scope.a(AuthRepository::class, null, null)
    )
}
