/*
 * Supplies a ScreenResultProvider on demand from the owner's Koin container, forwarding the
 * optional qualifier and parameter factory, so the lookup waits until invoke is first called.
 */
package app.notification2

import android.content.ComponentCallbacks
import app.analytics.ScreenResultProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LazyStoreProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenResultProvider {

    /**
     * Every call repeats the lookup, because this class keeps no resolved instance.
     */
    override fun invoke(): ScreenResultProvider = owner.getKoin().get(
        clazz = ScreenResultProvider::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
