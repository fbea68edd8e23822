/*
 * Carries the same ten preference flags as the settings response, without ids or timestamps.
 */
package app.notifications.settings2

import java.io.Serializable

/**
 * Each flag defaults to null, so a caller can set just some flags and leave the rest null.
 */
data class NotificationSettingsUpdateRequestDto(
    val newReactionToPost: Boolean? = null,
    val newCommentOnPost: Boolean? = null,
    val newReactionToComment: Boolean? = null,
    val newFollower: Boolean? = null,
    val newChatMessage: Boolean? = null,
    val newReactionToMessage: Boolean? = null,
    val updatesOnReportedPosts: Boolean? = null,
    val updatesOnNewFeatures: Boolean? = null,
    val invitationForSurveys: Boolean? = null,
    val updatesOnPostPendingReview: Boolean? = null
) : Serializable
