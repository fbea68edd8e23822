// Koin core's Module members under the names ActionDispatcher's module bodies call them:
// createdAtStart is _createdAtStart, createEagerInstance prepareForCreationAtStart, registerBean
// indexes a factory definition by its type.
package app.dispatch3

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal val Module.createdAtStart: Boolean get() = Pi.ModuleFlags.createdAtStart(this)

@OptIn(KoinInternalApi::class)
internal fun Module.createEagerInstance(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

@OptIn(KoinInternalApi::class)
internal fun Module.registerBean(definition: BeanDefinition<*>) = indexPrimaryType(FactoryInstanceFactory(definition))
