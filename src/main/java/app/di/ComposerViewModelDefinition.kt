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
 * Builds a VerifyCodeViewModel: the e-mail, password and flags are the screen's parameters in the
 * order it passes them (e-mail, password, new account, password flow, e-mail flow), the rest come
 * from the scope.
 */
internal class ComposerViewModelDefinition : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        val factoryContext = p1 as Scope
        val parameters = (p2 as ParametersHolder).values
        // The Strings and Booleans are read by position: by type alone every one of them would get
        // the first value of its type. A flag the screen doesn't pass is false.
        return VerifyCodeViewModel(
            parameters[0] as String,
            parameters.getOrNull(1) as? String ?: "",
            parameters.getOrNull(2) as? Boolean ?: false,
            factoryContext.get<SettingsRepositoryHolder>(),
            factoryContext.get<PasswordResetRequester>(),
            factoryContext.get<GenderOnboardUseCase>(),
            factoryContext.get<PasswordResetHandler>(),
            factoryContext.get<EmailRepositories>(),
            factoryContext.get<UpdateEmailRepositories>(),
            parameters.getOrNull(3) as? Boolean ?: false,
            parameters.getOrNull(4) as? Boolean ?: false,
        )
    }
}
