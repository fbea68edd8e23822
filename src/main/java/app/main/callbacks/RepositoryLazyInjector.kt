/*
 * Function0 that, each time it is invoked, asks f_2.b0(callbacks).a for an ApiClient (imported as
 * AppRepository), passing the stored qualifier and parameter provider unchanged.
 */
package app.main.callbacks

import android.content.ComponentCallbacks
import app.api.ApiClient as AppRepository
import z0.f_2
import Si.a_2

class RepositoryLazyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProvider: (() -> Any?)?
) : Function0<AppRepository> {
    override fun invoke(): AppRepository {
        return f_2.b0(callbacks)
            .a(AppRepository::class, qualifier, parametersProvider)
    }
}
