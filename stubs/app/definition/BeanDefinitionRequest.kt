// Koin core's BeanDefinition constructor arguments and KoinDefinition under the shrinker's names
// (app.definition), as app/dispatch3/ActionDispatcher's module bodies build their definitions.
package app.definition

import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class BeanDefinitionRequest<T>(
    val scopeQualifier: Qualifier,
    val primaryType: KClass<*>,
    val qualifier: Qualifier?,
    val definition: (Scope, ParametersHolder) -> T,
    val kind: Kind,
    val secondaryTypes: List<KClass<*>>,
)

/** What a registration returns, as Koin's KoinDefinition: the module and what was added to it. */
class ModuleRegistration(val module: org.koin.core.module.Module, val definition: Any)
