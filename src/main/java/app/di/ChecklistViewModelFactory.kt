/*
 * Supplies the two-argument function that builds SafePlaceViewModel, getting each of its four
 * arguments by calling p1.a with the argument's class.
 */
package app.di

import app.guidelines.SafePlaceViewModel
import app.login3.LoginUseCase
import app.network.ApiClient
import app.onboarding2.FlagRepositoryHolder
import app.storage.StorageRepository
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [SafePlaceViewModel] from the scope's dependencies. */
class ChecklistViewModelFactory : Lambda<SafePlaceViewModel>(2), (Ui.a_2, Ri.a_2) -> SafePlaceViewModel {
    /**
     * The arguments are positional and must follow SafePlaceViewModel's constructor order; p2 is
     * never read.
     */
    override fun invoke(
        p1: Ui.a_2,
        p2: Ri.a_2,
    ): SafePlaceViewModel =
        SafePlaceViewModel(
            p1.a(FlagRepositoryHolder::class, null, null),
            p1.a(LoginUseCase::class, null, null),
            p1.a(StorageRepository::class, null, null),
            p1.a(ApiClient::class, null, null),
        )
}
