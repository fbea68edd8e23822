// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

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

/**
 * Serializes GetFeedResponse as three optional elements. The elements duration and next are
 * nullable strings, and results goes through the serializer at index 2 of
 * GetFeedResponse.childSerializers, cast to a list of nullable Activity2.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetFeedResponseSerializer : GeneratedSerializer<GetFeedResponse> {
    /**
     * The addElement order fixes the indices 0 to 2 that serialize, deserialize and
     * childSerializers share. Reordering one of them without the others would pair keys with the
     * wrong serializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse", this, 3).apply {
            addElement("duration", true)
            addElement("next", true)
            addElement("results", true)
        }

    /**
     * Each serializer is wrapped in nullable so the descriptor shows that each element may be
     * null. The descriptor builds its element descriptors from this array, so the order must match
     * the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = GetFeedResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[2] as KSerializer<List<Activity2?>>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GetFeedResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = GetFeedResponse.childSerializers
        var done = false
        var duration: String? = null
        var next: String? = null
        var results: List<Activity2?>? = null
        // Keys may arrive in any order, and an absent key leaves its local null. For example,
        // {"duration":"12","results":[]} yields GetFeedResponse("12", null, an empty list).
        while (!done) {
            // The loop ends when this returns -1. Any index other than -1, 0, 1 or 2 fails with
            // UnknownFieldException.
            val d = input.decodeElementIndex(desc)
            when (d) {
                -1 -> done = true
                0 -> duration = input.decodeNullableSerializableElement(desc, 0, String.serializer(), duration)
                1 -> next = input.decodeNullableSerializableElement(desc, 1, String.serializer(), next)
                2 -> results = input.decodeNullableSerializableElement(desc, 2, childSerializers[2] as KSerializer<List<Activity2?>>, results)
                else -> throw UnknownFieldException(d)
            }
        }
        input.endStructure(desc)
        return GetFeedResponse(duration, next, results)
    }

    override fun serialize(encoder: Encoder, value: GetFeedResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Each nullable element is written only if it is non-null or the encoder asks for
        // defaults, so null fields normally produce no key.
        if (output.shouldEncodeElementDefault(desc, 0) || value.duration != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.duration)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.next != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.next)
        }
        val childSerializers = GetFeedResponse.childSerializers
        if (output.shouldEncodeElementDefault(desc, 2) || value.results != null) {
            output.encodeNullableSerializableElement(desc, 2, childSerializers[2] as KSerializer<List<Activity2?>>, value.results)
        }
        output.endStructure(desc)
    }

    /**
     * GetFeedResponse has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
