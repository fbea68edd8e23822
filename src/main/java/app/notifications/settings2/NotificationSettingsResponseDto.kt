/*
 * Describes a user's notification settings: a record id and user id, ten nullable on/off
 * preference flags, and creation and update times kept as plain strings.
 */
package app.notifications.settings2

import java.io.Serializable

/**
 * Every property defaults to null, so a field left out stays null rather than false or zero.
 */
data class NotificationSettingsResponseDto(
    val id: Int? = null,
    val userId: Int? = null,
    val newReactionToPost: Boolean? = null,
    val newCommentOnPost: Boolean? = null,
    val newReactionToComment: Boolean? = null,
    val newFollower: Boolean? = null,
    val newChatMessage: Boolean? = null,
    val newReactionToMessage: Boolean? = null,
    val updatesOnReportedPosts: Boolean? = null,
    val updatesOnNewFeatures: Boolean? = null,
    val invitationForSurveys: Boolean? = null,
    val updatesOnPostPendingReview: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) : Serializable
