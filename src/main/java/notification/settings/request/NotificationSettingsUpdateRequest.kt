package notification.settings.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag is nullable and defaults to null, so a request can name just the settings being
 * changed. Whether null fields are written as JSON nulls or omitted depends on the Json
 * configuration's explicitNulls and encodeDefaults.
 */
@Serializable
@SerialName("com.welnetix.remote.dto.request.notificationSettings.NotificationSettingsUpdateRequest")
data class NotificationSettingsUpdateRequest(
    @SerialName("new_reaction_to_post")
    val newReactionToPost: Boolean? = null, // 포스트 반응 알림
    @SerialName("new_comment_on_post")
    val newCommentOnPost: Boolean? = null, // 포스트 댓글 알림
    @SerialName("new_reaction_to_comment")
    val newReactionToComment: Boolean? = null, // 댓글 반응 알림
    @SerialName("new_follower")
    val newFollower: Boolean? = null, // 팔로우 알림
    @SerialName("new_chat_message")
    val newChatMessage: Boolean? = null, // 새로운 채팅 메시지 알림
    @SerialName("new_reaction_to_message")
    val newReactionToMessage: Boolean? = null, // 새로운 채팅 메시지 반응 알림
    @SerialName("updates_on_reported_posts")
    val updatesOnReportedPosts: Boolean? = null, // 신고한 포스트 업데이트
    @SerialName("updates_on_new_features")
    val updatesOnNewFeatures: Boolean? = null, // 새로운 기능
    @SerialName("invitation_for_surveys")
    val invitationForSurveys: Boolean? = null, // 설문 참여 권유 알림
    @SerialName("updates_on_post_pending_review")
    val updatesOnPostPendingReview: Boolean? = null // 검수중인 포스트 완료 알림
)
