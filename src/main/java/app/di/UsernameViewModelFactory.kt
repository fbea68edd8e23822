/*
 * Declares UsernameViewModelFactory, which builds an EditUserNameViewModel from a String, two
 * onboarding holders and a StorageRepository, all fetched through scope.a.
 */
package app.di

import app.editusername.EditUserNameViewModel
import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import app.storage.StorageRepository

/**
 * The String is requested only by its class token, with both extra lookup arguments null.
 */
internal class UsernameViewModelFactory : Function2<Ui.a_2, Ri.a_2, EditUserNameViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    EditUserNameViewModel(
        scope.a(String::class, null, null),
        scope.a(StepRepositoryHolder::class, null, null),
        scope.a(OnboardingPageRepositoryHolder::class, null, null),
        scope.a(StorageRepository::class, null, null)
    )
}
