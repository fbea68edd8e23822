package app.di

import app.auth.VerifyCodeViewModel
import app.auth.reset.PasswordResetHandler
import app.auth.reset.PasswordResetRequester
import app.email.EmailRepositories
import app.email.UpdateEmailRepositories
import app.onboarding2.GenderOnboardUseCase
import app.onboarding2.SettingsRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a VerifyCodeViewModel with every dependency resolved from the scope; the ParametersHolder
 * is ignored.
 */
internal class ComposerViewModelDefinition : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        val factoryContext = p1 as Scope
        p2 as ParametersHolder
        // The two Strings and three Booleans are resolved by type alone, so each of them gets the
        // same registered value regardless of position.
        return VerifyCodeViewModel(
            factoryContext.get<String>(),
            factoryContext.get<String>(),
            factoryContext.get<Boolean>(),
            factoryContext.get<SettingsRepositoryHolder>(),
            factoryContext.get<PasswordResetRequester>(),
            factoryContext.get<GenderOnboardUseCase>(),
            factoryContext.get<PasswordResetHandler>(),
            factoryContext.get<EmailRepositories>(),
            factoryContext.get<UpdateEmailRepositories>(),
            factoryContext.get<Boolean>(),
            factoryContext.get<Boolean>(),
        )
    }
}
