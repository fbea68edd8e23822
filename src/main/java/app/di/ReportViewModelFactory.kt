/*
 * Builds JoinAlertViewModel with a LanguageOnboardUseCase and a StorageRepository obtained through
 * p1.a.
 */
package app.di

import app.onboarding2.LanguageOnboardUseCase
import restriction.JoinAlertViewModel
import app.storage.StorageRepository
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [JoinAlertViewModel] from the scope's dependencies. */
class ReportViewModelFactory : Lambda<JoinAlertViewModel>(2), (Ui.a_2, Ri.a_2) -> JoinAlertViewModel {
    /**
     * The language use case goes first, matching the constructor; p2 is unused, so no per-request
     * value reaches the view model.
     */
    override fun invoke(
        p1: Ui.a_2,
        p2: Ri.a_2,
    ): JoinAlertViewModel =
        JoinAlertViewModel(
            p1.a(LanguageOnboardUseCase::class, null, null),
            p1.a(StorageRepository::class, null, null),
        )
}
