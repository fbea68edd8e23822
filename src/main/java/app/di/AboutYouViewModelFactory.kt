/*
 * Builds an AboutYouViewModel from two scope.a lookups, a String and an InterestOnboardUseCase,
 * passed in constructor order.
 */
package app.di

import app.aboutyou.AboutYouViewModel
import app.onboarding2.InterestOnboardUseCase

internal class AboutYouViewModelFactory : Function2<Ui.a_2, Ri.a_2, AboutYouViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    AboutYouViewModel(
        scope.a(String::class, null, null),
        scope.a(InterestOnboardUseCase::class, null, null)
    )
}
