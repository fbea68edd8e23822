/*
 * Serializable notification record in which id and read are required and every other field is
 * optional, defaulting to null. It may carry a ResponseDto payload, and its companion derives
 * copies with a different friend status.
 */
package app.dto5

import java.io.Serializable

data class NotificationDto(

        val id: Int,

        val userId: Int? = null,

        val imageUrl: String? = null,

        val username: String? = null,

        val messageHeader: String? = null,

        val messageBody: String? = null,

        val messageActionUrl: String? = null,

        val response: ResponseDto? = null,

        val read: Boolean,

        val createdAt: String? = null,

        val updatedAt: String? = null,

        val actionBy: Int? = null,

        val category: String? = null,

        val friendStatus: String? = null,

        val name: String? = null

) : Serializable {

    companion object {

        /**
         * Returns a copy of this notification with the given friend status.
         */
        fun NotificationDto.withFriendStatus(friendStatus: String?): NotificationDto {
            // Arguments are positional and must follow the property order of the primary
            // constructor; a property added later with a default value would be reset to that
            // default in the copy unless it is also passed here.
            return NotificationDto(
                    id, userId, imageUrl, username, messageHeader, messageBody,
                    messageActionUrl, response, read, createdAt, updatedAt, actionBy,
                    category, friendStatus, name
            )
        }
    }
}
