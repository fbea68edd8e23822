// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profilebanner

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProfileBannerResponseSerializer : GeneratedSerializer<ProfileBannerResponse> {
    /**
     * The last argument, 4, is the element count and must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.profilebanner.ProfileBannerResponse", this, 4).also {
            // Passing true marks the element optional, so input that omits this key decodes
            // without a missing-field error.
            it.addElement("id", true)
            it.addElement("thumbnail_url", true)
            it.addElement("url", true)
            it.addElement("template", true)
        }

    /**
     * Serializers for each element in index order; all are nullable, matching the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Reads elements in whatever order the decoder reports them and stores each one into its local
     * variable until DECODE_DONE. If a key appears twice, the later value is kept.
     */
    override fun deserialize(decoder: Decoder): ProfileBannerResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: Int? = null
        var id_present = false
        var thumbnailUrl: String? = null
        var url: String? = null
        var template: String? = null
        var cont = true

        while (cont) {
            // Keys that are not in the descriptor are handled by the decoder itself; for example,
            // Json rejects them unless ignoreUnknownKeys is set. Only an index outside 0 to 3
            // reaches the else branch.
            val elem = input.decodeElementIndex(desc)
            when (elem) {
                CompositeDecoder.DECODE_DONE -> cont = false
                0 -> { id = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), id); id_present = true }
                1 -> { thumbnailUrl = input.decodeNullableSerializableElement(desc, 1, String.serializer(), thumbnailUrl) }
                2 -> { url = input.decodeNullableSerializableElement(desc, 2, String.serializer(), url) }
                3 -> { template = input.decodeNullableSerializableElement(desc, 3, String.serializer(), template) }
                else -> throw UnknownFieldException(elem)
            }
        }
        // Closes the object after the loop so the decoder can finish reading it; fields that were
        // never seen remain null.
        input.endStructure(desc)
        return ProfileBannerResponse(
            id = if (id_present) id else null,
            thumbnailUrl = thumbnailUrl,
            url = url,
            template = template,
        )
    }

    /**
     * Writes a field only when it is non-null or the format asks for defaults. For example, with
     * encodeDefaults off, a banner with id 7 and every other field null is written as just its id.
     */
    override fun serialize(encoder: Encoder, value: ProfileBannerResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) output.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.id)
        if (output.shouldEncodeElementDefault(desc, 1) || value.thumbnailUrl != null) output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.thumbnailUrl)
        if (output.shouldEncodeElementDefault(desc, 2) || value.url != null) output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.url)
        if (output.shouldEncodeElementDefault(desc, 3) || value.template != null) output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.template)
        output.endStructure(desc)
    }
}
