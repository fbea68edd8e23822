package app.di

import app.onboarding2.OnboardCompletionChecker
import app.preference.PreferenceViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [PreferenceViewModel] from the scope's dependencies. */
internal class DashboardViewModelFactory : Lambda<PreferenceViewModel>(2), (Ui.a_2, Ri.a_2) -> PreferenceViewModel {
    /**
     * Resolves the one dependency from the calling scope; the definition parameters in p2 are
     * never read.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): PreferenceViewModel = PreferenceViewModel(p1.a(OnboardCompletionChecker::class, null, null))
}
