/*
 * Encodes and decodes CommunityGuidelineRequest as a structure with one required element, user,
 * whose contents CommunityGuidelineSerializer handles. Decoding reads element indices until -1 and
 * sets bit 0 of seen when index 0 arrives. It throws UnknownFieldException for any other index.
 * After endStructure, a clear bit raises a missing-field error, so the non-null assertion is
 * reached only when user was read.
 */
@file:OptIn(InternalSerializationApi::class)

// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CommunityGuidelineRequestSerializer : GeneratedSerializer<CommunityGuidelineRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.request.onboard.CommunityGuidelineRequest", this, 1).apply {
            addElement("user", false)
        }

    /**
     * Reported through the companion, whereas deserialize and serialize name
     * CommunityGuidelineSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CommunityGuideline.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CommunityGuidelineRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var seen = 0
        var user: CommunityGuideline? = null
        while (continueDecoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // A repeated user key passes the earlier value back as previousValue; on the
                    // first read that value is null.
                    user = composite.decodeSerializableElement(descriptor, 0, CommunityGuidelineSerializer, user)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check, so a missing user is reported
        // only after the whole object has been read.
        composite.endStructure(descriptor)
        // Bit 0 is set once the required field has been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return CommunityGuidelineRequest(user = user!!)
    }

    override fun serialize(encoder: Encoder, value: CommunityGuidelineRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, CommunityGuidelineSerializer, value.user)
        composite.endStructure(descriptor)
    }
}
