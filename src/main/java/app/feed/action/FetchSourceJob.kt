/*
 * Dispatches one store action, picked by the first non-empty of key, tag and label, or by depth
 * when all three are null or empty.
 */
package app.feed.action

class FetchSourceJob(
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
        // The secondary Fetcher constructor sets kind to 0, so each result from
        // acceptFriendRequestUseCase's page flow takes the first branch.
        store.acceptFriendRequestUseCase.loadPage(depth).collect(Fetcher(store, depth, key, tag, label))
    }
}
