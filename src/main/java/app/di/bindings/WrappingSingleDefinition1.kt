/*
 * Koin factory for the banner upload singleton. It resolves BannerApi from the scope and wraps it
 * in a new repository.
 */
package app.di.bindings

import app.account2.BannerUploadRepository as BannerUploadRepositoryImpl
import app.remote.api.BannerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WrappingSingleDefinition1 : Function2<Scope, ParametersHolder, BannerUploadRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): BannerUploadRepositoryImpl {
        // Passes no qualifier and no parameters, so Koin fails the lookup if no BannerApi is
        // defined.
        val api = scope.get<BannerApi>(BannerApi::class, null, null)
        return BannerUploadRepositoryImpl(api)
    }
}
