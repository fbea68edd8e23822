package app.notifications

import kotlinx.serialization.Serializable

/**
 * API model for a single notification
 */
@Serializable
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
)
