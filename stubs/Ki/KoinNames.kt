// Koin core's definition types under their obfuscated names, for the Kotlin files: a_2 builds a
// BeanDefinition (its definition written as a plain two-argument function, as the decompiled
// modules write it), c_2 is its Kind, d_2 KoinDefinition (what a module's single/factory returns).
package Ki

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> T,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
): BeanDefinition<T> = BeanDefinition(scopeQualifier, primaryType, qualifier, definition as Definition<T>, kind, secondaryTypes)

typealias c_2 = org.koin.core.definition.Kind
typealias d_2<T> = org.koin.core.definition.KoinDefinition<T>
