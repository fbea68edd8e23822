package app.di

import app.onboarding2.CountryOnboardUseCase
import app.profile.update.RemoveAvatarUseCase
import app.pronoun.PronounViewModel

/**
 * The first argument is an unqualified String binding; the two use cases follow in constructor
 * order.
 */
val PronounViewModelFactory: Function2<Ui.a_2, Ri.a_2, PronounViewModel> = { scope, parameters ->
    PronounViewModel(
        scope.a(String::class, null, null),
        scope.a(CountryOnboardUseCase::class, null, null),
        scope.a(RemoveAvatarUseCase::class, null, null)
    )
}
