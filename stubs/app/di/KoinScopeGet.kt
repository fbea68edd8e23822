// Koin core's Scope.get(clazz, qualifier, parameters) under its obfuscated member name `a`, as the
// app/di factories call it (scope.a(Type::class, null, null)).
package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal fun <T> Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): T =
    get(clazz, qualifier, parameters as ParametersDefinition?)
