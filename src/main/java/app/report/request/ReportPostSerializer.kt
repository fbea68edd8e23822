// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.report.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes ReportPostRequest as a structure with one required element, feed, handing its
 * contents to ReportPostFeedSerializer.
 */
@OptIn(InternalSerializationApi::class)
object ReportPostSerializer : GeneratedSerializer<ReportPostRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.feed.ReportPostRequest", this, 1).apply {
            addElement("feed", false)
        }

    /**
     * Single entry matching element 0, feed.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReportPostFeedSerializer,
    )

    override fun deserialize(decoder: Decoder): ReportPostRequest {
        // Bit 0 is set once feed has been read.
        var bitMask: Int = 0
        var feed: ReportPostFeedRequest? = null
        val descriptor: SerialDescriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // A repeated feed element passes the earlier value as the previous value;
                    // missing fields inside feed are reported by ReportPostFeedSerializer.
                    feed = decoder.decodeSerializableElement(descriptor, 0, ReportPostFeedSerializer, feed)
                    bitMask = bitMask or 0b00000001
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Ends the structure before checking that feed appeared.
        decoder.endStructure(descriptor)
        // feed is required
        if (bitMask and 0b00000001 != 0b00000001) {
            // Example: an empty object leaves mask 0, and 0 and 1 is 0, not 1, so this throws for
            // feed.
            throwMissingFieldException(bitMask, 0b00000001, descriptor)
        }
        // Reaching here means bit 0 was set, so feed holds a decoded value.
        return ReportPostRequest(
            feed = feed!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ReportPostRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val encoding = encoder.beginStructure(descriptor)
        // Feed is always written, through the same serializer used when reading.
        encoding.encodeSerializableElement(descriptor, 0, ReportPostFeedSerializer, value.feed)
        encoding.endStructure(descriptor)
    }

    /**
     * Empty: no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
