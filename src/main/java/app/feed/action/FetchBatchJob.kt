/*
 * Dispatches one store action, picked by the first non-empty of key, tag and label, or by depth
 * when all three are null or empty.
 */
package app.feed.action

class FetchBatchJob(
    val key: String?,
    val store: PostViewModel,
    val tag: String?,
    val label: String?,
    val depth: Int
) {
    suspend fun run() {
        if (!key.isNullOrEmpty()) {
            store.dispatchCommentAction(key)
        } else if (!tag.isNullOrEmpty()) {
            store.dispatchPostAction(tag)
        } else if (!label.isNullOrEmpty()) {
            store.dispatchUserAction(label)
        } else {
            store.dispatchCodeAction(depth)
        }
        // The page flow from addFriendUseCase is collected by a Fetcher built with kind 1, so each
        // result takes its second branch.
        store.addFriendUseCase.loadPage(depth).collect(Fetcher(key, store, depth, tag, label, 1))
    }
}
