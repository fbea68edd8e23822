/*
 * Supplies a StorageRepository on demand from the owner's Koin container, forwarding the optional
 * qualifier and parameter factory, so nothing is looked up until first invoked.
 */
package app.notification2

import android.content.ComponentCallbacks
import app.storage.StorageRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LazyServiceProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StorageRepository {

    /**
     * Every call asks Koin again, because this class keeps no resolved instance.
     */
    override fun invoke(): StorageRepository = owner.getKoin().get(
        clazz = StorageRepository::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
