package app.notification

import app.dto5.NotificationDto

/**
 * Click handler for a notification. Mode 0 sends an intent for the notification's target id
 * when it has one; mode 1 hands the notification itself to the reaction click handler.
 */
@Suppress("UNCHECKED_CAST")
class NotificationClickLambda private constructor(
    private val mode: Int,
    private val callback: (Any?) -> Unit,
    private val notificationDto: NotificationDto,
) : () -> Unit {

    /**
     * Mode 1: on invoke, the notification itself is passed to clickOnReaction.
     */
    constructor(clickOnReaction: (NotificationDto) -> Unit, notificationDto: NotificationDto) :
        this(1, clickOnReaction as (Any?) -> Unit, notificationDto)

    /**
     * Mode 0: on invoke, onIntent gets a ClickOnReactionCommentNotification for the notification's target id.
     */
    constructor(notificationDto: NotificationDto, onIntent: (NotificationAction) -> Unit) :
        this(0, onIntent as (Any?) -> Unit, notificationDto)

    override fun invoke() {
        when (mode) {
            0 -> {
                val target = notificationDto.targetId
                // When targetId is null the click does nothing and no intent is sent.
                if (target != null)
                    callback(ClickOnReactionCommentNotification(target))
            }
            else -> callback(notificationDto)
        }
    }
}
