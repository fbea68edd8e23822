/*
 * Holds one user's notification preferences as decoded from JSON: a record id, the owning user id,
 * ten on/off switches for kinds of events, and creation and update times. Snake_case keys map to
 * camelCase properties through per-property serial names. The two timestamps stay as raw strings
 * and are not parsed here.
 */
package app.notificationsettings

/**
 * Every property is nullable and defaults to null, so a key that is missing from the payload
 * decodes as null instead of failing. A null switch is therefore distinct from false. The
 * class-level serial name only names the descriptor and does not change any JSON key.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.welnetix.remote.dto.response.notificationSettings.NotificationSettingsResponse")
data class NotificationSettingsResponse(

    val id: Int? = null,

    @kotlinx.serialization.SerialName("user_id")

    val userId: Int? = null,

    @kotlinx.serialization.SerialName("new_reaction_to_post")

    val newReactionToPost: Boolean? = null,

    @kotlinx.serialization.SerialName("new_comment_on_post")

    val newCommentOnPost: Boolean? = null,

    @kotlinx.serialization.SerialName("new_reaction_to_comment")

    val newReactionToComment: Boolean? = null,

    @kotlinx.serialization.SerialName("new_follower")

    val newFollower: Boolean? = null,

    @kotlinx.serialization.SerialName("new_chat_message")

    val newChatMessage: Boolean? = null,

    @kotlinx.serialization.SerialName("new_reaction_to_message")

    val newReactionToMessage: Boolean? = null,

    @kotlinx.serialization.SerialName("updates_on_reported_posts")

    val updatesOnReportedPosts: Boolean? = null,

    @kotlinx.serialization.SerialName("updates_on_new_features")

    val updatesOnNewFeatures: Boolean? = null,

    @kotlinx.serialization.SerialName("invitation_for_surveys")

    val invitationForSurveys: Boolean? = null,

    @kotlinx.serialization.SerialName("updates_on_post_pending_review")

    val updatesOnPostPendingReview: Boolean? = null,

    @kotlinx.serialization.SerialName("created_at")

    val createdAt: String? = null,

    @kotlinx.serialization.SerialName("updated_at")

    val updatedAt: String? = null,
)
