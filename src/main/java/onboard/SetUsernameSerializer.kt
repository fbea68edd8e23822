/*
 * Encodes and decodes SetUsername as a structure with one required string element, username.
 * Decoding reads element indices until -1. At index 0 it keeps the string and sets bit 0 of seen,
 * and it throws UnknownFieldException for any other index. After endStructure, a clear bit raises
 * a missing-field error. Encoding always writes username.
 */
@file:OptIn(InternalSerializationApi::class)

// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SetUsernameSerializer : GeneratedSerializer<SetUsername> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.SetUsername", this, 1).apply {
            addElement("username", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SetUsername {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        // Starts as null because a String has no neutral default; the seen check guarantees it is
        // set before the assertion below.
        var username: String? = null
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // Any string counts as present, including an empty one, since no length or
                    // content check is made here.
                    username = composite.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The assertion cannot throw, because reaching this line means index 0 was decoded and
        // username holds its value.
        return SetUsername(username = username!!)
    }

    override fun serialize(encoder: Encoder, value: SetUsername) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.username)
        composite.endStructure(descriptor)
    }
}
