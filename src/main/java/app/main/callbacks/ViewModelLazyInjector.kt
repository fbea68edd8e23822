/*
 * Function0 that, each time it is invoked, asks f_2.b0(callbacks).a for a ScreenResultProvider,
 * passing the stored qualifier and parameter provider unchanged, including nulls.
 */
package app.main.callbacks

import android.content.ComponentCallbacks
import app.analytics.ScreenResultProvider
import z0.f_2
import Si.a_2

class ViewModelLazyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProvider: (() -> Any?)?
) : Function0<ScreenResultProvider> {
    override fun invoke(): ScreenResultProvider {
        return f_2.b0(callbacks)
            .a(ScreenResultProvider::class, qualifier, parametersProvider)
    }
}
