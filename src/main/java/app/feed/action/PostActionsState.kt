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
) {
    companion object {
        /**
         * The compiled copy with its default mask, as the state reducers call it: a set bit of
         * [mask] (bit n for the n-th field) keeps the field's current value, a clear bit takes the
         * argument. The calls pass no argument for getReactionsErrorMessage; a clear bit 5 sets it
         * to null.
         */
        @JvmStatic
        fun copyMasked(
            state: PostActionsState,
            friendRequestPostLoading: List<String>?,
            friendRequestCommentLoading: List<String>?,
            friendRequestCommentReplyLoading: List<String>?,
            friendRequestLoading: List<Int>?,
            postReactionsLoading: Boolean,
            reactionList: List<Reaction>?,
            errorMessage: String?,
            mask: Int,
        ): PostActionsState {
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return PostActionsState(
                friendRequestPostLoading = if (keeps(0)) state.friendRequestPostLoading else friendRequestPostLoading,
                friendRequestCommentLoading =
                    if (keeps(1)) state.friendRequestCommentLoading else friendRequestCommentLoading,
                friendRequestCommentReplyLoading =
                    if (keeps(2)) state.friendRequestCommentReplyLoading else friendRequestCommentReplyLoading,
                friendRequestLoading = if (keeps(3)) state.friendRequestLoading else friendRequestLoading,
                postReactionsLoading = if (keeps(4)) state.postReactionsLoading else postReactionsLoading,
                getReactionsErrorMessage = if (keeps(5)) state.getReactionsErrorMessage else null,
                reactionList = if (keeps(6)) state.reactionList else reactionList,
                errorMessage = if (keeps(7)) state.errorMessage else errorMessage,
            )
        }
    }
}
