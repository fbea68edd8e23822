package app.di

import app.data.IceBreakerRepository
import app.icebreaker.IceBreakerViewModel

/**
 * Resolves IceBreakerRepository by class alone; parameters go unused.
 */
val IceBreakerViewModelFactory: Function2<Ui.a_2, Ri.a_2, IceBreakerViewModel> = { scope, parameters ->
    IceBreakerViewModel(
        scope.a(IceBreakerRepository::class, null, null)
    )
}
