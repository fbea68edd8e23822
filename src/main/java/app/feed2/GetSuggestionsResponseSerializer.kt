// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Reads and writes GetSuggestionsResponse by hand, with descriptor, childSerializers, deserialize
 * and serialize all using the same element order: 0 code, 1 message, 2 results, 3 success;
 * changing one index means changing it in all four places.
 */
@OptIn(InternalSerializationApi::class)
object GetSuggestionsResponseSerializer : GeneratedSerializer<GetSuggestionsResponse> {
        /**
         * Every element is marked optional, so input that lacks a key still decodes and leaves
         * that field null.
         */
        override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.welnetix.remote.dto.response.feed.GetSuggestionsResponse") {
            element("code", Int.serializer().nullable.descriptor, isOptional = true)
            element("message", String.serializer().nullable.descriptor, isOptional = true)
            // Results elements are non-null Activity2, unlike GetFeedResponse, whose results list
            // allows null entries.
            element("results", ListSerializer(Activity2.serializer()).nullable.descriptor, isOptional = true)
            element("success", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Array positions must line up with the descriptor's element indices above.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(Activity2.serializer()).nullable,
            Boolean.serializer().nullable
        )

        override fun deserialize(decoder: Decoder): GetSuggestionsResponse {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var code: Int? = null
            var message: String? = null
            var results: List<Activity2>? = null
            var success: Boolean? = null
            var input = true
            // Loops over whatever keys the input holds, in any order, until the decoder reports
            // DECODE_DONE; each known index writes only its own local.
            while (input) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        code = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                    }
                    1 -> {
                        message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    }
                    2 -> {
                        results = composite.decodeNullableSerializableElement(descriptor, 2, ListSerializer(Activity2.serializer()), results)
                    }
                    3 -> {
                        success = composite.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), success)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure must follow the loop so the decoder leaves this object's scope before
            // the result is built.
            composite.endStructure(descriptor)
            // Fields never seen in the input keep their null start values; for example, input with
            // only success true yields code, message and results as null.
            return GetSuggestionsResponse(
                code = code,
                message = message,
                results = results,
                success = success
            )
        }

        override fun serialize(encoder: Encoder, value: GetSuggestionsResponse) {
            val descriptor = descriptor
            val composite = encoder.beginStructure(descriptor)
            // Each field is written only when the format asks for defaults or the value is
            // non-null; with a Json left at encodeDefaults false, code null and message "ok"
            // writes just the message key.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.results != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, ListSerializer(Activity2.serializer()), value.results)
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.success != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.success)
            }
            // Closes the object once all four checks have run, in index order.
            composite.endStructure(descriptor)
        }

}
