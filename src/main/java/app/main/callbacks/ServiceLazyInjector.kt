/*
 * Function0 that, each time it is invoked, asks f_2.b0(callbacks).a for a NetworkStateMonitor,
 * passing the stored qualifier and parameter provider unchanged.
 */
package app.main.callbacks

import android.content.ComponentCallbacks
import app.content.NetworkStateMonitor
import z0.f_2
import Si.a_2

class ServiceLazyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProvider: (() -> Any?)?
) : Function0<NetworkStateMonitor> {
    override fun invoke(): NetworkStateMonitor {
        return f_2.b0(callbacks)
            .a(NetworkStateMonitor::class, qualifier, parametersProvider)
    }
}
