// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.notifications

import Wh.v0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes Notification as fifteen elements. Three of them, id, user_id and read, are
 * non-null Int or Boolean values marked required in the descriptor and are always written; the
 * other twelve are optional nullable values written only when non-null or when defaults are
 * requested. Index i, seenMask bit 1 shl i and the i-th argument after seenMask in the
 * Notification constructor call must stay aligned.
 */
object NotificationSerializer : GeneratedSerializer<Notification> {
    /**
     * The count 15 must match the addElement calls; indices run from 0 for id to 14 for name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnetix.remote.dto.response.notifications.Notification", NotificationSerializer, 15).also {
        // false marks id as not optional; the same holds for user_id and read, while every element
        // passed true may be absent.
        it.addElement("id", false)
        it.addElement("user_id", false)
        it.addElement("image_url", true)
        it.addElement("username", true)
        it.addElement("message_header", true)
        it.addElement("message_body", true)
        it.addElement("message_action_url", true)
        it.addElement("response", true)
        // read sits at index 8, so its seenMask bit is 256.
        it.addElement("read", false)
        it.addElement("created_at", true)
        it.addElement("updated_at", true)
        it.addElement("action_by", true)
        it.addElement("category", true)
        it.addElement("friend_status", true)
        it.addElement("name", true)
    }
    
    /**
     * Ordered by index: plain IntSerializer and BooleanSerializer at 0, 1 and 8 for the non-null
     * fields, Response's own serializer at 7, a nullable Int at 11 for action_by and nullable
     * strings elsewhere.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        Response.serializer().nullable,
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
    
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = v0_2.b

    /**
     * Decodes elements in input order into locals and ORs in each bit. For
     * {"id":5,"user_id":9,"read":true} the indices are 0, 1 and 8, giving seenMask 1 or 2 or 256 =
     * 259, and all nullable fields remain null.
     */
    public override fun deserialize(decoder: Decoder): Notification {
        val descriptor = NotificationSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        // The required primitives start at 0, 0 and false; if their keys never appear these values
        // go to the constructor with the matching bits 1, 2 and 256 still unset in seenMask.
        var id = 0
        var userId = 0
        var imageUrl: String? = null
        var username: String? = null
        var messageHeader: String? = null
        var messageBody: String? = null
        var messageActionUrl: String? = null
        var response: Response? = null
        var read = false
        var createdAt: String? = null
        var updatedAt: String? = null
        var actionBy: Int? = null
        var category: String? = null
        var friendStatus: String? = null
        var name: String? = null
        var continueDecoding = true
        while (continueDecoding) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.Companion.DECODE_DONE -> {
                    continueDecoding = false
                }
                0 -> {
                    // Read with decodeIntElement rather than the nullable path, so id is taken as
                    // a plain Int with no null handling.
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    userId = composite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, imageUrl)
                    seenMask = seenMask or 4
                }
                3 -> {
                    username = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, username)
                    seenMask = seenMask or 8
                }
                4 -> {
                    messageHeader = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, messageHeader)
                    seenMask = seenMask or 16
                }
                5 -> {
                    messageBody = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, messageBody)
                    seenMask = seenMask or 32
                }
                6 -> {
                    messageActionUrl = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, messageActionUrl)
                    seenMask = seenMask or 64
                }
                7 -> {
                    // Response.serializer() is fetched on each use and decodes the nested
                    // response, with the previous value passed so a repeated key replaces it.
                    response = composite.decodeNullableSerializableElement(descriptor, 7, Response.serializer(), response)
                    seenMask = seenMask or 128
                }
                8 -> {
                    // Read as a plain Boolean, like id and user_id, with no null handling.
                    read = composite.decodeBooleanElement(descriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    createdAt = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, createdAt)
                    seenMask = seenMask or 512
                }
                10 -> {
                    updatedAt = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, updatedAt)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    // action_by is the one nullable Int; a JSON null here leaves actionBy null but
                    // still sets bit 2048, so the constructor sees it as present.
                    actionBy = composite.decodeNullableSerializableElement(descriptor, 11, IntSerializer, actionBy)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    category = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, category)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    friendStatus = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, friendStatus)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, name)
                    // Bit 16384 is 1 shl 14, the highest of the fifteen bits, so an input carrying
                    // every key sets seenMask to 32767.
                    seenMask = seenMask or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All fifteen values follow seenMask in index order, then the null
        // serialization-constructor marker.
        return Notification(seenMask, id, userId, imageUrl, username, messageHeader, messageBody, messageActionUrl, response, read, createdAt, updatedAt, actionBy, category, friendStatus, name, null)
    }

    /**
     * Writes elements in index order; the three required ones have no condition, so they appear in
     * every output.
     */
    public override fun serialize(encoder: Encoder, value: Notification) {
        val descriptor = NotificationSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        // id and user_id are written even when 0, since they are not guarded by
        // shouldEncodeElementDefault.
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeIntElement(descriptor, 1, value.userId)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.username != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.username)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.messageHeader != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.messageHeader)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.messageBody != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.messageBody)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.messageActionUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.messageActionUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.response != null) {
            // A non-null response is written by Response.serializer().
            composite.encodeNullableSerializableElement(descriptor, 7, Response.serializer(), value.response)
        }
        // read is written between indices 7 and 9 so keys come out in descriptor order; a false
        // value is still written.
        composite.encodeBooleanElement(descriptor, 8, value.read)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.createdAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.createdAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.updatedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.updatedAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.actionBy != null) {
            // actionBy goes through the nullable path with IntSerializer, unlike id and user_id,
            // so a null is skipped under the default rule.
            composite.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.actionBy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.category != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.category)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.friendStatus != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.friendStatus)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.name)
        }
        // Closes the structure after all fifteen elements have been considered.
        composite.endStructure(descriptor)
    }
}
