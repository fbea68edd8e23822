/*
 * Runs one suspend state update on the search view model, passing the shared string holder and the
 * three reply lists into a ChatLambdaHandler as the reducer.
 */
package app.search

import app.chat.compose.ChatLambdaHandler
import app.feed.model.FeedResult
import kotlin.jvm.internal.Ref

class PostUpdater(
    private val store: SearchViewModel,
    private val result: Ref.ObjectRef<String>,
    private val replies: List<FeedResult?>,
    private val editReplies: List<FeedResult?>,
    private val addReplies: List<FeedResult?>
) {
    suspend operator fun invoke() {
        store.reduceState(ChatLambdaHandler(result, replies, editReplies, addReplies))
    }
}
