/*
 * Koin factory for the home address singleton. It resolves HomeAddressApi from the scope and wraps
 * it in a new repository.
 */
package app.di.bindings

import app.account2.HomeAddressRepository as HomeAddressRepositoryImpl
import app.remote.api.HomeAddressApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WrappingSingleDefinition4 : Function2<Scope, ParametersHolder, HomeAddressRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeAddressRepositoryImpl {
        // Passes no qualifier and no parameters, so Koin fails the lookup if no HomeAddressApi is
        // defined.
        val api = scope.get<HomeAddressApi>(HomeAddressApi::class, null, null)
        return HomeAddressRepositoryImpl(api)
    }
}
