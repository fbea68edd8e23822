/*
 * Builds ChooseUsernameViewModel from a StepRepositoryHolder and an OnboardingPageRepositoryHolder
 * obtained through p1.a.
 */
package app.di

import app.chooseusername.ChooseUsernameViewModel
import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [ChooseUsernameViewModel] from the scope's dependencies. */
class PairViewModelFactory : Lambda<ChooseUsernameViewModel>(2), (Ui.a_2, Ri.a_2) -> ChooseUsernameViewModel {
    /**
     * Positional arguments, step holder first and page holder second, matching the constructor; p2
     * is unused.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ChooseUsernameViewModel =
        ChooseUsernameViewModel(
            p1.a(StepRepositoryHolder::class, null, null),
            p1.a(OnboardingPageRepositoryHolder::class, null, null),
        )
}
