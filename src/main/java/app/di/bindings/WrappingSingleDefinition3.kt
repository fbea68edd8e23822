/*
 * Koin factory for the prompt singleton. It resolves PromptApi from the scope and wraps it in a
 * new repository.
 */
package app.di.bindings

import app.account2.IceBreakerRepository as IceBreakerRepositoryImpl
import app.remote.api.PromptApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WrappingSingleDefinition3 : Function2<Scope, ParametersHolder, IceBreakerRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): IceBreakerRepositoryImpl {
        // Passes no qualifier and no parameters, so Koin fails the lookup if no PromptApi is
        // defined.
        val api = scope.get<PromptApi>(PromptApi::class, null, null)
        return IceBreakerRepositoryImpl(api)
    }
}
