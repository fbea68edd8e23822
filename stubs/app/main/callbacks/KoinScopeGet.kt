// Koin core's Koin.get(clazz, qualifier, parameters) under its obfuscated member name `a`, as the
// lazy injectors of app/main/callbacks call it on the Koin that z0.f_2.b0 gives.
package app.main.callbacks

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal fun <T> Koin.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): T =
    get(clazz, qualifier, parameters as ParametersDefinition?)
