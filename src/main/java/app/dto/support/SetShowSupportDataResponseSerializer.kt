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
object SetShowSupportDataResponseSerializer : GeneratedSerializer<SetShowSupportDataResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.supportAndHealth.SetShowSupportDataResponse", this, 1).also {
            // The property is read and written under the snake_case key "show_support_needs". The
            // element is optional, so the key may be absent.
            it.addElement("show_support_needs", isOptional = true)
        }

    /**
     * Nullable to match the property, so an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): SetShowSupportDataResponse {
        val descriptor = descriptor
        // Opens a composite decoder that endStructure closes after the loop.
        val child = decoder.beginStructure(descriptor)

        var showSupportNeeds: Boolean? = null
        var complete = true

        while (complete) {
            val index = child.decodeElementIndex(descriptor)
            // -1 ends the loop. A repeated key is decoded again with the earlier value, and any
            // index other than 0 throws UnknownFieldException.
            when (index) {
                -1 -> complete = false
                0 -> {
                    showSupportNeeds = child.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), showSupportNeeds)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        child.endStructure(descriptor)
        // A missing key leaves the flag null, the same as the constructor default.
        return SetShowSupportDataResponse(showSupportNeeds)
    }

    override fun serialize(
        encoder: Encoder,
        value: SetShowSupportDataResponse
    ) {
        val descriptor = descriptor
        val child = encoder.beginStructure(descriptor)
        // Written when the format asks for defaults or the flag is set; with defaults off, a null
        // flag yields an empty object.
        if (child.shouldEncodeElementDefault(descriptor, 0) || value.showSupportNeeds != null) {
            child.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.showSupportNeeds)
        }
        child.endStructure(descriptor)
    }
}
