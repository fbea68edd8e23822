// PluginGeneratedSerialDescriptor is published for generated code only, so it is not visible by default.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package remote.dto.login

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes LoginResponse as five optional elements, with the nested user handled by
 * FriendSerializer.
 */
object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {
    /**
     * The serial name is not the Kotlin class name. The count 5 must equal the number of
     * addElement calls, and each element's position is its index in the other members.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.login.LoginResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("success", true)
        // Index 3; the key and the property share this name, while deserialize keeps the value in
        // the local streamToken.
        it.addElement("getstream_token", true)
        // Index 4, a nested structure read and written by FriendSerializer.
        it.addElement("user", true)
    }

    /**
     * Same order as the descriptor elements; all five entries are nullable, including
     * FriendSerializer wrapped with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        FriendSerializer.nullable
    )

    /**
     * Every local starts as null, so absent keys leave nulls: input with only success true yields
     * LoginResponse(null, null, true, null, null). Indices beyond 4 throw UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): LoginResponse = decoder.decodeStructure(descriptor) {
        var seen0 = true
        var code: Int? = null
        var message: String? = null
        var success: Boolean? = null
        var streamToken: String? = null
        var user: Friend? = null

        while (seen0) {
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> seen0 = false
                0 -> {
                    code = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                }
                1 -> {
                    message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                }
                2 -> {
                    success = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), success)
                }
                3 -> {
                    streamToken = decodeNullableSerializableElement(descriptor, 3, String.serializer(), streamToken)
                }
                4 -> {
                    // The user object is decoded by FriendSerializer's own loop, which applies its
                    // own starting values to keys missing inside it.
                    user = decodeNullableSerializableElement(descriptor, 4, FriendSerializer, user)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The arguments are positional, so their order must follow the constructor: code, message,
        // success, getstream_token, user.
        LoginResponse(code, message, success, streamToken, user)
    }

    /**
     * Null properties are skipped unless the format requests defaults, matching the null defaults
     * declared in LoginResponse.
     */
    override fun serialize(encoder: Encoder, value: LoginResponse) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.code != null) encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
        if (shouldEncodeElementDefault(descriptor, 1) || value.message != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        if (shouldEncodeElementDefault(descriptor, 2) || value.success != null) encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
        if (shouldEncodeElementDefault(descriptor, 3) || value.getstream_token != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.getstream_token)
        // A non-null user is passed to FriendSerializer.serialize, which then skips its own
        // default-valued elements.
        if (shouldEncodeElementDefault(descriptor, 4) || value.user != null) encodeNullableSerializableElement(descriptor, 4, FriendSerializer, value.user)
    }
}
