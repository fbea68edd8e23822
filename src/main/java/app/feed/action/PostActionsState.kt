package app.feed.action

import app.reactions.Reaction

/**
 * Loading lists hold ids of items with requests in flight; null and empty both mean none.
 */
data class PostActionsState(
    val friendRequestPostLoading: List<String>? = null,
    val friendRequestCommentLoading: List<String>? = null,
    val friendRequestCommentReplyLoading: List<String>? = null,
    val friendRequestLoading: List<Int>? = null,
    val postReactionsLoading: Boolean = false,
    val getReactionsErrorMessage: String? = null,
    val reactionList : List<Reaction>? = null,
    val errorMessage : String? = null
)
