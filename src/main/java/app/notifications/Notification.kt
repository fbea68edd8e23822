// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.notifications

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * API model for a single notification
 */
@Serializable(with = NotificationSerializer::class)
data class Notification(
    val id : Int,
    val userId : Int,
    val imageUrl : String?=null,
    val username : String?=null,
    val messageHeader : String?=null,
    val messageBody : String?=null,
    val messageActionUrl :  String?=null,
    val response : Response?=null,
    val read : Boolean,
    val createdAt : String?=null,
    val updatedAt : String?=null,
    val actionBy : Int?=null,
    val category : String?=null,
    val friendStatus : String?=null,
    val name :  String?=null
) {
    // Used by the serializer: an optional property whose bit is not set in seenMask becomes null.
    constructor(
        seenMask: Int,
        id: Int,
        userId: Int,
        imageUrl: String?,
        username: String?,
        messageHeader: String?,
        messageBody: String?,
        messageActionUrl: String?,
        response: Response?,
        read: Boolean,
        createdAt: String?,
        updatedAt: String?,
        actionBy: Int?,
        category: String?,
        friendStatus: String?,
        name: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        id,
        userId,
        if ((seenMask and 4) == 0) null else imageUrl,
        if ((seenMask and 8) == 0) null else username,
        if ((seenMask and 16) == 0) null else messageHeader,
        if ((seenMask and 32) == 0) null else messageBody,
        if ((seenMask and 64) == 0) null else messageActionUrl,
        if ((seenMask and 128) == 0) null else response,
        read,
        if ((seenMask and 512) == 0) null else createdAt,
        if ((seenMask and 1024) == 0) null else updatedAt,
        if ((seenMask and 2048) == 0) null else actionBy,
        if ((seenMask and 4096) == 0) null else category,
        if ((seenMask and 8192) == 0) null else friendStatus,
        if ((seenMask and 16384) == 0) null else name
    )
}
