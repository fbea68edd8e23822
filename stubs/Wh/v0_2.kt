// Stands for kotlinx.serialization's plugin helpers (internal/PluginHelperInterfaces and
// PluginExceptions): the obfuscated name under which the decompiled serializers read
// EMPTY_SERIALIZER_ARRAY and report missing required fields.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Wh

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object v0_2 {
    /** EMPTY_SERIALIZER_ARRAY: the type-parameter serializers of a class that has none. */
    @JvmField
    val b: Array<KSerializer<*>> = arrayOf()

    /** throwMissingFieldException: names the required elements of goldenMask missing from seen. */
    @JvmStatic
    fun j(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
