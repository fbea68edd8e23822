// Stand-ins for kotlinx.serialization internals under their obfuscated package Wh (the served
// classes keep these members internal): r0_2 = ObjectSerializer (b = its class annotations),
// x0_2 = a plugin-generated descriptor (e = element names, h = an element's descriptor),
// M0_2 = TripleSerializer (a, b, c = the three element serializers).
package Wh

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class r0_2<T : Any>(@JvmField val a: T) {
    @JvmField var b: List<Annotation> = emptyList()
}

class x0_2(@JvmField val e: Array<String>, private val elements: Array<SerialDescriptor>) {
    fun h(index: Int): SerialDescriptor = elements[index]
}

class M0_2<A, B, C>(@JvmField val a: KSerializer<A>, @JvmField val b: KSerializer<B>, @JvmField val c: KSerializer<C>)
