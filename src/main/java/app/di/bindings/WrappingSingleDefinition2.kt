/*
 * Koin factory for the gallery singleton. It resolves ProfileGalleryApi from the scope and returns
 * a new ProfileGalleryRepositoryImpl.
 */
package app.di.bindings

import app.account2.ProfileGalleryRepositoryImpl
import app.remote.api.ProfileGalleryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WrappingSingleDefinition2 : Function2<Scope, ParametersHolder, ProfileGalleryRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileGalleryRepositoryImpl {
        // Passes no qualifier and no parameters, so Koin fails the lookup if no ProfileGalleryApi
        // is defined.
        val api = scope.get<ProfileGalleryApi>(ProfileGalleryApi::class, null, null)
        return ProfileGalleryRepositoryImpl(api)
    }
}
