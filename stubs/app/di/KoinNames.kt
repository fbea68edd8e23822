// Koin core's members under their obfuscated names, as the app/di files call them:
// Scope.a(clazz, qualifier, parameters) is get; Module.a is _createdAtStart and Module.c
// prepareForCreationAtStart.
package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal fun <T> Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): T =
    get(clazz, qualifier, parameters as ParametersDefinition?)

internal val Module.a: Boolean get() = Pi.ModuleFlags.createdAtStart(this)

@OptIn(KoinInternalApi::class)
internal fun Module.c(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)
