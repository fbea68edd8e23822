// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.notifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = JsonItemSerializer::class)
data class JsonItem(
    @SerialName("app_id") val appId: Long? = null,
    @SerialName("published_at") val publishedAt: String? = null,
    val feed: String? = null,
    val type: String? = null,
    val generic: Generic? = null
) {
    // Used by the serializer: a property whose bit is not set in seenMask becomes null.
    constructor(
        seenMask: Int,
        appId: Long?,
        publishedAt: String?,
        feed: String?,
        type: String?,
        generic: Generic?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seenMask and 1) == 0) null else appId,
        if ((seenMask and 2) == 0) null else publishedAt,
        if ((seenMask and 4) == 0) null else feed,
        if ((seenMask and 8) == 0) null else type,
        if ((seenMask and 16) == 0) null else generic
    )

    companion object {
    }
}
