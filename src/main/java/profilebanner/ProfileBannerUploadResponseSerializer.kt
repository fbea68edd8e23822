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
object ProfileBannerUploadResponseSerializer : GeneratedSerializer<ProfileBannerUploadResponse> {
    /**
     * The count 4 must equal the number of addElement calls that follow.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.profilebanner.ProfileBannerUploadResponse", this, 4).also {
            it.addElement("code", true)
            it.addElement("message", true)
            it.addElement("success", true)
            // The element is named "data" in the input, but its value fills the profileBanner
            // property.
            it.addElement("data", true)
        }

    /**
     * Serializers for each element in index order; the banner uses
     * ProfileBannerResponseSerializer, wrapped as nullable so an explicit null decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        ProfileBannerResponseSerializer.nullable,
    )

    /**
     * Loops over the element indexes the decoder reports, decoding each one into its local
     * variable, until DECODE_DONE ends the object. A repeated key overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): ProfileBannerUploadResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var code: Int? = null
        var code_present = false
        var message: String? = null
        var success: Boolean? = null
        var data: ProfileBannerResponse? = null
        var cont = true

        while (cont) {
            // Unknown keys are handled inside the decoder, for example by Json's ignoreUnknownKeys
            // setting. The else branch only sees an index the descriptor does not define.
            val elem = input.decodeElementIndex(desc)
            when (elem) {
                CompositeDecoder.DECODE_DONE -> cont = false
                0 -> { code = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), code); code_present = true }
                1 -> { message = input.decodeNullableSerializableElement(desc, 1, String.serializer(), message) }
                2 -> { success = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), success) }
                // Decodes the nested banner object with its own serializer, so its optional-field
                // rules also apply inside "data".
                3 -> { data = input.decodeNullableSerializableElement(desc, 3, ProfileBannerResponseSerializer, data) }
                else -> throw UnknownFieldException(elem)
            }
        }
        // Closing the structure after the loop lets the decoder finish the object; any key that
        // never appeared stays null.
        input.endStructure(desc)
        return ProfileBannerUploadResponse(
            code = if (code_present) code else null,
            message = message,
            success = success,
            profileBanner = data,
        )
    }

    /**
     * Each field is skipped when it is null and the format does not encode defaults. For example,
     * code 200 with success true and no banner is written as only code and success.
     */
    override fun serialize(encoder: Encoder, value: ProfileBannerUploadResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.code != null) output.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.code)
        if (output.shouldEncodeElementDefault(desc, 1) || value.message != null) output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.message)
        if (output.shouldEncodeElementDefault(desc, 2) || value.success != null) output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.success)
        // A non-null banner is written as a nested object by ProfileBannerResponseSerializer,
        // which again skips its null fields.
        if (output.shouldEncodeElementDefault(desc, 3) || value.profileBanner != null) output.encodeNullableSerializableElement(desc, 3, ProfileBannerResponseSerializer, value.profileBanner)
        output.endStructure(desc)
    }
}
