// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dto.search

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

/**
 * Converts SearchUserResponse to and from a structured format using four optional, nullable
 * elements: code (Int), message (String), results (a list of nullable SearchUserResult) and
 * success (Boolean). The list serializer is not built here. It is read from
 * SearchUserResponse.childSerializers at index 2, which wraps ResultSerializer, so each list entry
 * is decoded and encoded by that object. deserialize records which keys were present in a bit mask
 * and passes it to the SearchUserResponse constructor that takes one. serialize writes non-null
 * properties in index order.
 */
@OptIn(InternalSerializationApi::class)
public object SearchUserResponseSerializer : GeneratedSerializer<SearchUserResponse> {
    /**
     * Indices 0 to 3 follow the addElement order and correspond to the mask bits 1, 2, 4 and 8
     * used in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.welnetix.remote.dto.response.search.SearchUserResponse", this, 4
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("results", true)
        addElement("success", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0, 1 and 3 of the shared array are null, so only index 2 is taken from it. The
        // unchecked cast depends on that entry being ListSerializer(ResultSerializer.nullable).
        val cachedSerializers = SearchUserResponse.childSerializers
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            (cachedSerializers[2] as KSerializer<List<SearchUserResult?>>).nullable,
            Boolean.serializer().nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Example: input with only "code" and "results" gives seen = 1 or 4 = 5, so message and
     * success stay null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchUserResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val cachedSerializers = SearchUserResponse.childSerializers
        // Bit n of seen records that element n was present in the input.
        var seen = 0
        var code: Int? = null
        var message: String? = null
        var results: List<SearchUserResult?>? = null
        var success: Boolean? = null
        var readMore = true
        while (readMore) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                readMore = false
            } else if (index == 0) {
                code = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 0, Int.serializer(), code
                )
                seen = seen or 1
            } else if (index == 1) {
                message = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 1, String.serializer(), message
                )
                seen = seen or 2
            } else if (index == 2) {
                // Each entry of the list may be null, because the element serializer is
                // ResultSerializer.nullable.
                results = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 2, cachedSerializers[2] as KSerializer<List<SearchUserResult?>>, results
                )
                seen = seen or 4
            } else {
                // Index 3 is reached only after 0, 1 and 2 are ruled out. Any other index that is
                // not -1 throws UnknownFieldException.
                if (index != 3) throw UnknownFieldException(index)
                success = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 3, Boolean.serializer(), success
                )
                seen = seen or 8
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The trailing null selects the constructor that takes the mask, where properties with a
        // clear bit become null.
        return SearchUserResponse(seen, code, message, results, success, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SearchUserResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val code = value.code
        // As in each block below, a null property is written only when the encoder asks for
        // default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || code != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
        }
        val message = value.message
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
        }
        val results = value.results
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 2
            ) || results != null
        ) {
            // Uses the same shared list serializer as deserialize, so reading and writing handle
            // results with the same ResultSerializer.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2, SearchUserResponse.childSerializers[2] as KSerializer<List<SearchUserResult?>>, results
            )
        }
        val success = value.success
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || success != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), success)
        }

        compositeEncoder.endStructure(descriptor)
    }
}
