// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package social.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializes SetSocialDataRequest by hand as two optional nullable strings, with social at index 0
 * and username at index 1.
 */
@OptIn(InternalSerializationApi::class)
object SetSocialDataRequestSerializer : GeneratedSerializer<SetSocialDataRequest> {
    /**
     * The descriptor is built once, on first access, and the same instance is reused afterwards.
     */
    override val descriptor: SerialDescriptor by lazy {
        // Formats that record a type name use this serial name, whatever the Kotlin package of the
        // class.
        buildClassSerialDescriptor("com.welnetix.remote.dto.request.social.SetSocialDataRequest") {
            element("social", String.serializer().nullable.descriptor, isOptional = true)
            element("username", String.serializer().nullable.descriptor, isOptional = true)
        }
    }

    /**
     * The order must match the descriptor indexes: social first, then username.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): SetSocialDataRequest {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        var socialValue: String? = null
        var usernameValue: String? = null
        var bitMask = 0

        var finished = false
        // Elements are decoded in whatever order the input gives them until DECODE_DONE, and any
        // index other than 0 or 1 throws UnknownFieldException. An absent key leaves its value
        // null, which matches the constructor default.
        while (!finished) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    finished = true
                }
                0 -> {
                    // Passes the current value as the previous one; a repeated key overwrites the
                    // earlier value.
                    socialValue = composite.decodeNullableSerializableElement(
                        desc,
                        0,
                        String.serializer(),
                        socialValue
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    usernameValue = composite.decodeNullableSerializableElement(
                        desc,
                        1,
                        String.serializer(),
                        usernameValue
                    )
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure after DECODE_DONE and before the object is built, as the decoder
        // protocol requires.
        composite.endStructure(desc)
        return SetSocialDataRequest(
            social = socialValue,
            username = usernameValue
        )
    }

    override fun serialize(encoder: Encoder, value: SetSocialDataRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // A null field is written only when the format asks for defaults. With default settings,
        // social "x" and username null produce only the social entry.
        if (
            output.shouldEncodeElementDefault(desc, 0) ||
            value.social != null
        ) {
            output.encodeNullableSerializableElement(
                desc,
                0,
                String.serializer(),
                value.social
            )
        }

        // Same rule as social, applied to index 1.
        if (
            output.shouldEncodeElementDefault(desc, 1) ||
            value.username != null
        ) {
            output.encodeNullableSerializableElement(
                desc,
                1,
                String.serializer(),
                value.username
            )
        }

        output.endStructure(desc)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
