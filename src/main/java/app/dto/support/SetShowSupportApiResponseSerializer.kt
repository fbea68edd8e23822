// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto.support

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SetShowSupportApiResponseSerializer : GeneratedSerializer<SetShowSupportApiResponse> {
    /**
     * All four elements are optional, so any key may be absent; the nested response is read and
     * written under "data".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.supportAndHealth.SetShowSupportApiResponse", this, 4).also {
            it.addElement("code", isOptional = true)
            it.addElement("message", isOptional = true)
            it.addElement("success", isOptional = true)
            it.addElement("data", isOptional = true)
        }

    /**
     * Every element is nullable here, including the nested response.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, SetShowSupportDataResponse.serializer().nullable)

    /**
     * No type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): SetShowSupportApiResponse {
        val descriptor = descriptor
        // Reads go through this composite decoder, which endStructure closes after the loop.
        val child = decoder.beginStructure(descriptor)

        var code: Int? = null
        var message: String? = null
        var success: Boolean? = null
        var setShowSupportDataResponse: SetShowSupportDataResponse? = null
        var complete = true

        while (complete) {
            // Keys arrive in input order, and -1 ends the loop. A repeated key is decoded again
            // with the earlier value passed in, and an index outside 0 to 3 throws
            // UnknownFieldException.
            val index = child.decodeElementIndex(descriptor)
            when (index) {
                -1 -> complete = false
                0 -> {
                    code = child.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                }
                1 -> {
                    message = child.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                }
                2 -> {
                    success = child.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), success)
                }
                3 -> {
                    // An explicit null or a missing "data" key both leave the nested response
                    // null.
                    setShowSupportDataResponse = child.decodeNullableSerializableElement(descriptor, 3, SetShowSupportDataResponse.serializer(), setShowSupportDataResponse)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        child.endStructure(descriptor)
        // Any element not seen stays null, matching the constructor defaults.
        return SetShowSupportApiResponse(code, message, success, setShowSupportDataResponse)
    }

    override fun serialize(
        encoder: Encoder,
        value: SetShowSupportApiResponse
    ) {
        val descriptor = descriptor
        val child = encoder.beginStructure(descriptor)
        // Each element is written when the format asks for defaults or the value is not null. For
        // example, success true with the rest null and defaults off writes only "success".
        if (child.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
            child.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
        }
        if (child.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            child.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        }
        if (child.shouldEncodeElementDefault(descriptor, 2) || value.success != null) {
            child.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
        }
        // The nested object goes through SetShowSupportDataResponseSerializer, which applies the
        // same rule to its one field.
        if (child.shouldEncodeElementDefault(descriptor, 3) || value.setShowSupportDataResponse != null) {
            child.encodeNullableSerializableElement(descriptor, 3, SetShowSupportDataResponse.serializer(), value.setShowSupportDataResponse)
        }
        child.endStructure(descriptor)
    }
}
