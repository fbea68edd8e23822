// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.notifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Holds seven optional string fields, each null by default, and is read and written through
 * GenericSerializer, which maps the snake_case JSON keys to these properties by index order. A key
 * absent from the input leaves its property null, so decoding {} gives seenMask 0 and an object
 * equal to Generic(), since data class equality compares all seven fields.
 */
@Serializable(with = GenericSerializer::class)
data class Generic(
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val id: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val kind: String? = null,
    @SerialName("activity_id") val activityId: String? = null,
    val parent: String? = null
) {
    // Used by the serializer: a property whose bit is not set in seenMask becomes null.
    constructor(
        seenMask: Int,
        createdAt: String?,
        updatedAt: String?,
        id: String?,
        userId: String?,
        kind: String?,
        activityId: String?,
        parent: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seenMask and 1) == 0) null else createdAt,
        if ((seenMask and 2) == 0) null else updatedAt,
        if ((seenMask and 4) == 0) null else id,
        if ((seenMask and 8) == 0) null else userId,
        if ((seenMask and 16) == 0) null else kind,
        if ((seenMask and 32) == 0) null else activityId,
        if ((seenMask and 64) == 0) null else parent
    )

    /**
     * Left empty; GenericSerializer.serialize still reads Generic.Companion, so removing this
     * object would break that line.
     */
    companion object {
    }
}
