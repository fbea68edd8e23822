// Koin core's factory-definition helper, outlined by the shrinker under this package: wraps the
// requested definition in its factory (a new instance on each lookup) and indexes it in the module.
package com.google.android.gms.internal.measurement

import app.definition.BeanDefinitionRequest
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
object FactoryRegistrar {
    fun <T> registerFactory(request: BeanDefinitionRequest<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(BeanDefinition(request)).also { module.indexPrimaryType(it) }
}
