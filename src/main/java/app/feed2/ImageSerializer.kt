// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Maps Image to and from snake_case keys. Indices 0 to 5 must mean the same property in the
 * descriptor, childSerializers, deserialize and serialize, and reordering one without the others
 * mixes up fields.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageSerializer : GeneratedSerializer<Image> {

    /**
     * Every element is optional and nullable, so an input with none of these keys still decodes,
     * to an Image whose six properties are all null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.welnetix.remote.dto.response.feed.GetFeedResponse.Result.Image") {
            element("image_orientation", String.serializer().nullable.descriptor, isOptional = true)
            element("alternative_text", String.serializer().nullable.descriptor, isOptional = true)
            element("image_url", String.serializer().nullable.descriptor, isOptional = true)
            element("thumbnail_height", Int.serializer().nullable.descriptor, isOptional = true)
            element("thumbnail_url", String.serializer().nullable.descriptor, isOptional = true)
            element("thumbnail_width", Int.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Gives one serializer per element in descriptor order: indices 3 and 5, the thumbnail sizes,
     * are Int, and the rest are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    /**
     * Image is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Key order in the input does not matter. For example, {"thumbnail_width":320,"image_url":"u"}
     * gives index 5, then 2, then DECODE_DONE, producing Image(imageUrl = "u", thumbnailWidth =
     * 320) with the other four properties null.
     */
    override fun deserialize(decoder: Decoder): Image {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var imageOrientation: String? = null
        var alternativeText: String? = null
        var imageUrl: String? = null
        var thumbnailHeight: Int? = null
        var thumbnailUrl: String? = null
        var thumbnailWidth: Int? = null
        var isDecoding = true

        while (isDecoding) {
            // A repeated key runs its branch again and keeps the later value. An index that is
            // neither 0 to 5 nor DECODE_DONE throws SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    imageOrientation = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), imageOrientation)
                }
                1 -> {
                    alternativeText = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), alternativeText)
                }
                2 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), imageUrl)
                }
                3 -> {
                    // Thumbnail height is read with the Int serializer, so a value the format
                    // cannot read as an Int fails the whole decode.
                    thumbnailHeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), thumbnailHeight)
                }
                4 -> {
                    thumbnailUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), thumbnailUrl)
                }
                5 -> {
                    thumbnailWidth = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), thumbnailWidth)
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        // Ends the structure only once DECODE_DONE has been seen, then builds the result.
        compositeDecoder.endStructure(descriptor)
        // Positional arguments must follow the constructor order, which here matches the
        // descriptor order.
        return Image(imageOrientation, alternativeText, imageUrl, thumbnailHeight, thumbnailUrl, thumbnailWidth)
    }

    /**
     * For example, Image(imageUrl = "u") written without defaults gives only image_url. With
     * defaults requested, all six keys appear and five of them are null.
     */
    override fun serialize(encoder: Encoder, value: Image) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are skipped unless the format asks for defaults
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.imageOrientation != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.imageOrientation)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.alternativeText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.alternativeText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.thumbnailHeight != null) {
            // Index 3 uses the Int serializer, matching childSerializers.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.thumbnailHeight)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbnailUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.thumbnailWidth != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.thumbnailWidth)
        }
        // Closes the object opened by beginStructure once every element has been considered.
        compositeEncoder.endStructure(descriptor)
    }
}
