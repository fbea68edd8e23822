// Koin core's single-definition helper under the shrinker's name (app.helpers.ToStringHelper):
// wraps the requested definition in its single-instance factory and indexes it in the module.
package app.helpers

import app.definition.BeanDefinitionRequest
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object ToStringHelper {
    fun <T> registerSingle(request: BeanDefinitionRequest<T>, module: Module): SingleInstanceFactory<T> =
        N3.m_2.d(BeanDefinition(request), module)
}
