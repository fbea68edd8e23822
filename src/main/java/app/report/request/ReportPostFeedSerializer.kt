// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.report.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes ReportPostFeedRequest by hand; unlike the comment feed, all three elements,
 * text included, are required.
 */
@OptIn(InternalSerializationApi::class)
object ReportPostFeedSerializer : GeneratedSerializer<ReportPostFeedRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.ReportPostRequest.FeedRequest", this, 3).apply {
            // Indices follow addElement order: activity_id 0, text 1, reason 2; false marks each
            // one required.
            addElement("activity_id", false)
            addElement("text", false)
            addElement("reason", false)
        }

    /**
     * Order matches the element indices; the descriptor takes its element descriptors from this
     * array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ReportPostFeedRequest {
        // Bit n records that element n was read.
        var bitMask: Int = 0
        var activityId: String? = null
        var text: String? = null
        var reason: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // -1 ends the loop; indices other than 0..2 throw.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    activityId = decoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0b00000001
                }
                1 -> {
                    // An explicit null text still sets bit 1, which the required check counts as
                    // present.
                    text = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                    bitMask = bitMask or 0b00000010
                }
                2 -> {
                    reason = decoder.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 0b00000100
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closes the structure before the required-field check.
        decoder.endStructure(descriptor)
        // All three elements are required
        if (bitMask and 0b00000111 != 0b00000111) {
            // Example: activity_id and reason without text give mask 0b101, which and 0b111 is
            // 0b101, not 0b111, so this throws for text even though it is nullable.
            throwMissingFieldException(bitMask, 0b00000111, descriptor)
        }
        // The check ensures activityId and reason were assigned, so the assertions cannot fail.
        return ReportPostFeedRequest(
            activityId = activityId!!,
            text = text,
            reason = reason!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ReportPostFeedRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val encoding = encoder.beginStructure(descriptor)
        encoding.encodeStringElement(descriptor, 0, value.activityId)
        // Text is always written, as null when absent, so the output always holds all three
        // elements that deserialize requires.
        encoding.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        encoding.encodeStringElement(descriptor, 2, value.reason)
        encoding.endStructure(descriptor)
    }

    /**
     * Empty: no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
