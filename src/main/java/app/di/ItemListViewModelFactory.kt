/*
 * Builds WelcomeViewModel from two arguments obtained through p1.a.
 */
package app.di

import app.onboarding2.CountryOnboardUseCase
import app.onboarding2.ThemeRepositoryHolder
import app.pronouns.WelcomeViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [WelcomeViewModel] from the scope's dependencies. */
internal class ItemListViewModelFactory : Lambda<WelcomeViewModel>(2), (Ui.a_2, Ri.a_2) -> WelcomeViewModel {
    /**
     * getPronounUseCase receives a CountryOnboardUseCase and createProfileUserCase a
     * ThemeRepositoryHolder; these names must match WelcomeViewModel's parameters, and p2 is never
     * read.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): WelcomeViewModel =
        WelcomeViewModel(
            getPronounUseCase = p1.a(CountryOnboardUseCase::class, null, null),
            createProfileUserCase = p1.a(ThemeRepositoryHolder::class, null, null),
        )
}
