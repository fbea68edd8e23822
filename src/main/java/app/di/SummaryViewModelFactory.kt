package app.di

import app.onboarding2.OnboardingFlagReader
import zenlatix.ZenlaTixViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [ZenlaTixViewModel] from the scope's dependencies. */
class SummaryViewModelFactory : Lambda<ZenlaTixViewModel>(2), (Ui.a_2, Ri.a_2) -> ZenlaTixViewModel {
    /**
     * Only the onboarding flag reader is resolved; the parameters in p2 play no part in
     * construction.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ZenlaTixViewModel =
        ZenlaTixViewModel(p1.a(OnboardingFlagReader::class, null, null))
}
