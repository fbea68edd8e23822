// Stands for kotlinx.serialization's plugin helper (internal/PluginHelperInterfaces): the
// obfuscated name under which the decompiled serializers read EMPTY_SERIALIZER_ARRAY.
package Wh

import kotlinx.serialization.KSerializer

object v0_2 {
    /** EMPTY_SERIALIZER_ARRAY: the type-parameter serializers of a class that has none. */
    @JvmField
    val b: Array<KSerializer<*>> = arrayOf()
}
