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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Implements GeneratedSerializer by hand so CreateProfileRequest encodes as a one-element
 * structure whose user element is handed to UserProfile's serializer.
 */
@OptIn(InternalSerializationApi::class)
object CreateProfileRequestSerializer : GeneratedSerializer<CreateProfileRequest> {
    /**
     * The element count passed here must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.CreateProfileRequest", CreateProfileRequestSerializer, 1).apply {
            // false marks user as required, which the seenFields check in deserialize enforces.
            addElement("user", false)
        }

    /**
     * The descriptor takes its element descriptors from this array, so its order must follow the
     * addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserProfile.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CreateProfileRequest {
        val composite = decoder.beginStructure(descriptor)
        var user: UserProfile? = null
        var seenFields = 0
        var decoding = true
        while (decoding) {
            // -1 means no elements remain; an index other than 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The earlier user is passed as the previous value, so the decoder can merge a
                    // repeated user element into it.
                    user = composite.decodeSerializableElement(descriptor, 0, UserProfile.serializer(), user)
                    // Bit 0 records that user was read: seenFields goes from 0 to 1.
                    seenFields = (seenFields or 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "user" is required
        if (1 != (seenFields and 1)) {
            // With seenFields 0 and mask 1, this throws MissingFieldException naming user.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // The check above guarantees user was assigned, so !! cannot throw here.
        return CreateProfileRequest(user!!)
    }

    override fun serialize(encoder: Encoder, value: CreateProfileRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, UserProfile.serializer(), value.user)
        composite.endStructure(descriptor)
    }
}
