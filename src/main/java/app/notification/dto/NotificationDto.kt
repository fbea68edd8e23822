/*
 * Every level is nullable and defaults to null, so reading feedId needs a null check at data,
 * items, each item and actor.
 */
package app.notification.dto

/**
 * A notification of the feed service as a tap on a reaction or comment notification reads it: its
 * grouped items, whose first actor names the feed the tap opens.
 */
data class NotificationDto(val data: NotificationData? = null)

data class NotificationData(val items: List<NotificationItem?>? = null)

data class NotificationItem(val actor: NotificationActor? = null)

data class NotificationActor(val feedId: String? = null)
