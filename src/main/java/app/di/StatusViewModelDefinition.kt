/*
 * Creates an AddProfilePictureViewModel with the OnboardingDataStore from the scope. Parameters
 * are only cast, so a call with another type throws.
 */
package app.di

import app.imagepicker.events.AddProfilePictureViewModel
import app.onboarding2.OnboardingDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StatusViewModelDefinition() : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        val factoryContext = p1 as Scope
        p2 as ParametersHolder
        return AddProfilePictureViewModel(factoryContext.get<OnboardingDataStore>())
    }
}
