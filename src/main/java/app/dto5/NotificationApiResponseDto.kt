/*
 * Serializable response envelope holding an optional status code, message and success flag, read
 * and unread NotificationDto lists that default to empty, and optional PageInfo paging data.
 */
package app.dto5

import app.meta.PageInfo

import java.io.Serializable

data class NotificationApiResponseDto(
        val code: Int? = null,

        val message: String? = null,

        val success: Boolean? = null,

        val unreadNotifications: List<NotificationDto> = emptyList(),

        val readNotifications: List<NotificationDto> = emptyList(),

        val unreadIds: String? = null,   // not a list

        val metaInfo: PageInfo? = null

) : Serializable
