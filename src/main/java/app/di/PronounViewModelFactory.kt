/*
 * Builds a PronounViewModel from a String, a CountryOnboardUseCase and a RemoveAvatarUseCase, each
 * fetched through scope.a by class token in constructor order.
 */
package app.di

import app.onboarding2.CountryOnboardUseCase
import app.profile.update.RemoveAvatarUseCase
import app.pronoun.PronounViewModel

internal class PronounViewModelFactory : Function2<Ui.a_2, Ri.a_2, PronounViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    PronounViewModel(
        scope.a(String::class, null, null),
        scope.a(CountryOnboardUseCase::class, null, null),
        scope.a(RemoveAvatarUseCase::class, null, null)
    )
}
