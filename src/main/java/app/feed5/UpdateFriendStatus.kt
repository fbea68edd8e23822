package app.feed5

/**
 * Report screen event with optional post, comment and reply ids and a required integer user id.
 */
data class UpdateFriendStatus(val postId:String? = null, val commentId:String?=null, val commentReplyId:String? = null, val userId: Int) : ReportScreenEvent()
