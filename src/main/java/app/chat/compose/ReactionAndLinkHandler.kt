/*
 * Handles three kinds of single-argument events by casting its six captured slots as the chosen
 * kind needs. Kind 0 records a reaction string in Compose state and forwards it to a callback.
 * Kind 1 maps a text offset to a link and opens it, or runs a dismiss action when no link matches.
 * Other kinds merge user statuses into feed items and launch a feed refresh on the view model. The
 * secondary constructor decides which slot each kind 1 value lands in, not the field names.
 */
package app.chat.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import entity.FeedItem
import entity.UserStatus
import feed.FeedViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReactionAndLinkHandler(
    @JvmField val caseId: Serializable?,
    @JvmField val callback: Any?,
    @JvmField val currentReaction: Any?,
    @JvmField val onComplete: Any?,
    @JvmField val links: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Places start indexes in caseId, the url callback in callback, the no-link action in
     * currentReaction, link texts in onComplete, urls in links and the context in extra, matching
     * the kind 1 casts.
     */
    constructor(
        startIndexes: ArrayList<Int>,
        onNoLinkClick: () -> Unit,
        linkTexts: ArrayList<String>,
        urls: List<String>,
        onUrlClick: ((String) -> Unit)?,
        context: Context,
    ) : this(
        startIndexes,
        onUrlClick,
        onNoLinkClick,
        linkTexts,
        urls,
        context,
        1,
    )

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as String
                val reactionLocal = currentReaction as MutableState<List<String>>
                val reactionUsersLocal = onComplete as MutableState<List<String>>
                val currentUserReactionLocal = links as MutableState<String?>
                val showReactionLabel = extra as MutableState<Boolean>
                // The reaction is applied only when caseId is null; otherwise the event has no
                // effect.
                if (caseId as String? == null) {
                    // The reaction list stays free of duplicates, but every call puts "you" at
                    // index 0 of the users list.
                    if (!reactionLocal.value.contains(p1)) {
                        // New ArrayList copies are assigned rather than changing the current lists
                        // in place, so each MutableState receives a new value.
                        val lis = ArrayList(reactionLocal.value)
                        lis.add(p1)
                        reactionLocal.value = lis
                    }
                    val list = ArrayList(reactionUsersLocal.value)
                    list.add(0, "you")
                    reactionUsersLocal.value = list
                    currentUserReactionLocal.value = p1
                    showReactionLabel.value = false
                    callback as (String) -> Unit
                    callback(p1)
                }
            }
            1 -> {
                val offset = p1 as Int
                val startIndices = caseId as List<Int>
                val linkTexts = onComplete as List<String>
                val urls = links as List<String>
                val ctx = extra as Context

                // The index pairs the nth start index with the nth link text and url, so linkTexts
                // must have at least as many entries as startIndices.
                var currentMediaIndex = 0
                for (start in startIndices) {
                    val currentLink = linkTexts[currentMediaIndex]
                    // Both ends are inclusive: a link starting at 10 with text "abc" matches
                    // offsets 10 through 13.
                    if (offset >= start && offset <= start + currentLink.length) {
                        // A matching link with no url at that index does nothing, but it still
                        // ends the search without calling dismiss.
                        val url = urls.getOrNull(currentMediaIndex)
                        if (url != null) {
                            val onUrlClick = callback as ((String) -> Unit)?
                            if (onUrlClick != null) {
                                onUrlClick(url)
                            } else {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                                // startActivity throws when no activity can handle the intent, so
                                // a toast is shown instead.
                                if (intent.resolveActivity(ctx.packageManager) != null) {
                                    ctx.startActivity(intent)
                                } else {
                                    Toast.makeText(ctx, "Cannot open this link", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        return
                    }
                    currentMediaIndex++
                }
                // The offset is not inside any link.
                val dismiss = currentReaction as (() -> Unit)
                dismiss()
            }
            else -> {
                val userStatuses = p1 as List<UserStatus>
                val newFeeds = caseId as Ref.ObjectRef<ArrayList<FeedItem>>
                val scope = callback as CoroutineScope
                val viewModel = currentReaction as FeedViewModel
                val recentItems = extra as List<*>
                for (status in userStatuses) {
                    // Statuses are written into the map of the current ui state in place; a later
                    // entry for the same user overwrites an earlier one.
                    viewModel.uiState.value.userStatuses[status.userId] = status.status
                }
                newFeeds.element.forEachIndexed { index, item ->
                    val status = viewModel.uiState.value.userStatuses[item.activity.actor.userId]
                    // Actors with no known status get an empty string.
                    item.activity = item.activity.copy(actor = item.activity.actor.copy(status = status ?: ""))
                    newFeeds.element[index] = item
                }
                // Only items whose actor userId is positive are kept, and the filtered copy
                // replaces the referenced list.
                newFeeds.element = newFeeds.element.filterTo(ArrayList()) { it.activity.actor.userId > 0 }
                val leadingItems = onComplete as List<*>?
                val trailingItems = links as List<*>?
                scope.launch {
                    // The reference is read inside the coroutine, so showFeeds gets
                    // newFeeds.element as it stands when the coroutine runs.
                    viewModel.showFeeds(newFeeds.element, leadingItems, trailingItems, recentItems)
                }
            }
        }
    }
}
