// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto.support

import app.profile2.PeldaBexResponse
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
object HealthSupportListResponseSerializer : GeneratedSerializer<HealthSupportListResponse> {
    /**
     * Four elements, all optional, so any of them may be missing from the input; the property
     * peldaBexList is read and written under the key "data".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.supportAndHealth.HealthSupportListResponse", this, 4).also {
            it.addElement("code", isOptional = true)
            it.addElement("message", isOptional = true)
            it.addElement("success", isOptional = true)
            it.addElement("data", isOptional = true)
        }

    /**
     * The order must match the descriptor. Elements 0 to 2 are nullable and the list is not; the
     * non-null assertion throws if the companion's slot 3 is ever null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, HealthSupportListResponse.childSerializers[3]!!)

    /**
     * The response class has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * The suppression covers the unchecked cast of the companion's list serializer below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HealthSupportListResponse {
        val descriptor = descriptor
        // Every element read goes through this composite decoder, which must be closed with
        // endStructure once the loop ends.
        val child = decoder.beginStructure(descriptor)
        val childArray = HealthSupportListResponse.childSerializers

        var code: Int? = null
        var message: String? = null
        var success: Boolean? = null
        var peldaBexList: List<PeldaBexResponse>? = null
        var complete = true

        while (complete) {
            // Keys are handled in whatever order the input gives them. A repeated key is decoded
            // again with the earlier value passed in, and -1 means no elements are left.
            val index = child.decodeElementIndex(descriptor)
            when (index) {
                -1 -> complete = false
                0 -> {
                    // Decoded as nullable, so an explicit null and a missing key both leave code
                    // null.
                    code = child.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                }
                1 -> {
                    message = child.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                }
                2 -> {
                    success = child.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), success)
                }
                3 -> {
                    // Unlike the first three elements, this one has no nullable wrapper, so when
                    // "data" is present it must hold a list.
                    peldaBexList = child.decodeSerializableElement(descriptor, 3, childArray[3] as KSerializer<List<PeldaBexResponse>>, peldaBexList)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        child.endStructure(descriptor)
        // A missing "data" key leaves peldaBexList null, which becomes an empty list, matching
        // the class default.
        return HealthSupportListResponse(code, message, success, peldaBexList ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: HealthSupportListResponse
    ) {
        val descriptor = descriptor
        val child = encoder.beginStructure(descriptor)
        val childArray = HealthSupportListResponse.childSerializers
        // An element is written if the format asks for defaults or the value differs from its
        // default. For example, code null and message "ok" with defaults off writes only
        // "message".
        if (child.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
            child.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
        }
        if (child.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            child.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        }
        if (child.shouldEncodeElementDefault(descriptor, 2) || value.success != null) {
            child.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.success)
        }
        // An empty list counts as the default and is skipped unless defaults are encoded; decoding
        // maps the missing key back to an empty list.
        if (child.shouldEncodeElementDefault(descriptor, 3) || value.peldaBexList != emptyList<PeldaBexResponse>()) {
            child.encodeSerializableElement(descriptor, 3, childArray[3] as KSerializer<List<PeldaBexResponse>>, value.peldaBexList)
        }
        child.endStructure(descriptor)
    }
}
