/*
 * Builds OnboardingViewModel from six arguments obtained through p1.a, the first requested simply
 * as a String class with no qualifier.
 */
package app.di

import app.config.Configurations
import app.login.OnboardingViewModel
import app.login3.LoginUseCase
import app.api.ApiClient
import app.onboarding2.ProfileRepositoryHolder
import app.storage.StorageRepository
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [OnboardingViewModel] from the scope's dependencies. */
internal class ProfileViewModelFactory2 : Lambda<OnboardingViewModel>(2), (Ui.a_2, Ri.a_2) -> OnboardingViewModel {
    /**
     * ApiClient here is app.api.ApiClient, not the app.network one used by
     * ChecklistViewModelFactory; the String lookup names only its class, and p2 is never read.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): OnboardingViewModel =
        OnboardingViewModel(
            p1.a(String::class, null, null),
            p1.a(LoginUseCase::class, null, null),
            p1.a(StorageRepository::class, null, null),
            p1.a(ProfileRepositoryHolder::class, null, null),
            p1.a(Configurations::class, null, null),
            p1.a(ApiClient::class, null, null),
        )
}
