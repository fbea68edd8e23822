// Koin core's single-definition helper, outlined under an obfuscated name (N3.m_2.d): wraps a bean
// definition in its single-instance factory and indexes it in the module by its type.
package N3

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
object m_2 {
    @JvmStatic
    fun <T> d(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    /** The shrinker's outlined data-class toString step: the builder with [value] and [suffix] appended. */
    @JvmStatic
    fun m(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
