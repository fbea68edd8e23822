package app.feed5

/**
 * Report screen event with optional post, comment and reply ids and a required flag for whether
 * the sheet is visible.
 */
data class ShowReactions(val postId:String? = null, val commentId:String?=null, val commentReplyId:String? = null, val isReactionBottomSheetVisible: Boolean)
: ReportScreenEvent()
