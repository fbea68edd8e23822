// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.report.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles ReportCommentRequest as a structure with one required element, comment, which carries
 * the feed property through ReportCommentFeedSerializer.
 */
object ReportCommentRequestSerializer : GeneratedSerializer<ReportCommentRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.ReportCommentRequest", this, 1).apply {
            // false marks comment as not optional in the descriptor.
            addElement("comment", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ReportCommentFeedSerializer)

    override fun deserialize(decoder: Decoder): ReportCommentRequest {
        // bitMask0 ends as 1 if comment was read and 0 otherwise; both it and local0, still null
        // when comment is absent, go to the ReportCommentRequest constructor.
        var bitMask0 = 0
        var local0: ReportCommentFeedRequest? = null
        var input = decoder.beginStructure(descriptor)
        dioloop@ while (true) {
            // Any index but 0 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@dioloop
                0 -> {
                    // decodeSerializableElement is the non-nullable variant, matching the
                    // element's non-null serializer.
                    local0 = input.decodeSerializableElement(
                        descriptor, 0, ReportCommentFeedSerializer, local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ReportCommentRequest(bitMask0, local0, null)
    }

    override fun serialize(encoder: Encoder, value: ReportCommentRequest) {
        val output = encoder.beginStructure(descriptor)
        run {

            // feed is always written under the name comment; unlike the optional elements of the
            // response serializers, there is no shouldEncodeElementDefault check.
            output.encodeSerializableElement(
                descriptor, 0, ReportCommentFeedSerializer, value.feed
            )

        }
        output.endStructure(descriptor)

    }


}
