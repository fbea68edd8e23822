// Stand-in for kotlinx.serialization's PolymorphicSerializer under its obfuscated name Sh.e_2: the
// served class keeps its annotations private, so this holds what the descriptor builder reads
// (a = the base class, b = the class annotations).
package Sh

import kotlin.reflect.KClass

class e_2<T : Any>(@JvmField val a: KClass<T>) {
    @JvmField var b: List<Annotation> = emptyList()
}
