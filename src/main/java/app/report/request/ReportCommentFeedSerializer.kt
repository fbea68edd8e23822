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
 * Reads and writes ReportCommentFeedRequest by hand against a three-element descriptor in which
 * only text, index 1, is optional.
 */
@OptIn(InternalSerializationApi::class)
object ReportCommentFeedSerializer : GeneratedSerializer<ReportCommentFeedRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.ReportCommentRequest.FeedRequest", this, 3).apply {
            // Element indices follow the addElement order: activity_id 0, text 1, reason 2; the
            // second argument marks an element optional.
            addElement("activity_id", false)
            addElement("text", true)
            addElement("reason", false)
        }

    /**
     * The descriptor is built with this serializer and takes its element descriptors from this
     * array, so the order must match the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ReportCommentFeedRequest {
        // Bit n is set once element n has been read, so missing required elements can be found
        // after the loop.
        var bitMask: Int = 0
        var activityId: String? = null
        var text: String? = null
        var reason: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // -1 means no more elements; any other index outside 0..2 is rejected below.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    activityId = decoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0b00000001
                }
                1 -> {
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
        // Closes the structure opened by beginStructure before the required-field check.
        decoder.endStructure(descriptor)
        // activity_id and reason are required
        if (bitMask and 0b00000101 != 0b00000101) {
            // Example: activity_id and text without reason give mask 0b011, which and 0b101 is
            // 0b001, so this throws for reason; a missing text alone passes and stays null.
            throwMissingFieldException(bitMask, 0b00000101, descriptor)
        }
        // The mask check ensures both required locals were assigned.
        return ReportCommentFeedRequest(
            activityId = activityId!!,
            text = text,
            reason = reason!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ReportCommentFeedRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val encoding = encoder.beginStructure(descriptor)
        encoding.encodeStringElement(descriptor, 0, value.activityId)
        // A null text, equal to its default, is skipped unless the format asks for defaults; a
        // non-null text is always written.
        if (encoding.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            encoding.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        encoding.encodeStringElement(descriptor, 2, value.reason)
        encoding.endStructure(descriptor)
    }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
