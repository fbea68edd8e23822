/*
 * IceBreakerLambda packs a branch number, an Int and two untyped references into one callable, and
 * invoke casts its input and the stored references to the types that branch expects. Branch 0
 * returns a copy of AddEditIceBreakerState with a new ice breaker, prompt and order. Branches 1,
 * 3, 4 and else record a friend status in the view model's map, rebuild that view model's post
 * list from the map, and launch a coroutine with the result. Branch 2 scrolls a cursor into view,
 * and branch 5 fills a multipart form. A mismatch between id and the stored types makes invoke
 * throw ClassCastException.
 */
package app.icebreaker

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.TextLayoutResult
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.replaceHashtags
import app.dto.IceBreakersDto
import app.dto3.IceBreakerPromptDto
import app.feed.model.Actor
import app.feed.model.UserDetails
import app.feed.model.UserStatusDto
import app.feed6.FeedViewModel
import app.feed6.removePostLoading
import app.profile.ProfileViewModel
import app.profile.SendMessageSuspend
import app.search.SearchQueryEffect
import app.search.SearchResultsEffect
import app.search.SearchViewModel
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.escapeIfNeeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared single-argument callback; [id] selects which behaviour [invoke] runs.
 */
class IceBreakerLambda : (Any?) -> Any? {
    /**
     * The first two constructors fix id at 2 and 0, while the third takes it from the caller, so
     * only the third can build the other branches.
     */
    val id: Int
    /**
     * This is the cursor offset in branch 2, the order in branches 0 and 5, and the
     * userFriendStatusMap key in the status branches.
     */
    val value: Int
    val target: Any?
    val payload: Any?

    constructor(value: Int, bringIntoViewRequester: BringIntoViewRequester, coroutineScope: CoroutineScope) {
        id = 2
        this.value = value
        target = coroutineScope
        payload = bringIntoViewRequester
    }

    /**
     * sendIceBreaker uses this constructor to build the branch 0 state reducer.
     */
    constructor(value: Int, iceBreaker: IceBreakersDto?, prompt: IceBreakerPromptDto?) {
        id = 0
        target = iceBreaker
        payload = prompt
        this.value = value
    }

    /**
     * For branches 1, 3, 4 and else, text must be a post id; for branch 5 it is the image
     * orientation and target must be a ByteArray or null.
     */
    constructor(target: Any?, value: Int, id: Int, text: String) {
        this.id = id
        this.target = target
        this.value = value
        payload = text
    }

    /**
     * Every branch except 0 returns Unit, so only branch 0 is useful as a state reducer.
     */
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> {
            val props = input as AddEditIceBreakerState
            // copy leaves the incoming state untouched, and the caller receives a new state.
            props.copy(
                iceBreakersDto = target as IceBreakersDto?,
                iceBreakerPromptDto = payload as IceBreakerPromptDto?,
                order = value
            )
        }
        1 -> {
            val statuses = input as List<UserStatusDto>
            val viewModel = target as ProfileViewModel
            val postId = payload as String
            // Like the else branch, an empty status list skips the update and the launch
            // entirely.
            val status = statuses.firstOrNull() ?: return Unit
            // The map inside the current state is changed in place, not through a new state; for
            // example, a value of 42 stores the first status's friend_status under key 42.
            viewModel.state.value.userFriendStatusMap[value] = status.friend_status
            val posts = (viewModel.state.value.userFeeds ?: emptyList()).toMutableList()
            posts.forEachIndexed { index, feed ->
                val userDetails = feed?.actor?.userData
                // A post whose author has no entry in the map gets an empty friend status, not a
                // status carried over from before.
                val friendStatus = viewModel.state.value.userFriendStatusMap[userDetails?.userId] ?: ""
                userDetails?.let {
                    // Only posts whose actor has user data are rewritten; the rest go back
                    // unchanged.
                    feed?.actor = feed?.actor!!.withUserData(it.withFriendStatus(friendStatus))
                }
                // toMutableList made a separate list, so the state's own list is replaced only by
                // the launched coroutine.
                posts[index] = feed
            }
            // The rewritten list and post id go to SendMessageSuspend, which runs in the view
            // model's coroutine.
            viewModel.launch { SendMessageSuspend(viewModel, postId, posts)(this) }
            Unit
        }
        2 -> {
            val layoutResult = input as TextLayoutResult
            val coroutineScope = target as CoroutineScope
            val bringIntoViewRequester = payload as BringIntoViewRequester
            try {
                // An offset outside the laid-out text makes getCursorRect throw; the catch prints
                // the trace and skips the scroll.
                val rect = layoutResult.getCursorRect(value)
                // bringIntoView suspends, so it runs in the supplied scope and is not awaited
                // here.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView(rect) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        3 -> {
            val statuses = input as List<UserStatusDto>
            val viewModel = target as SearchViewModel
            val postId = payload as String
            val status = statuses.firstOrNull()
            if (status != null) {
                viewModel.state.value.userFriendStatusMap[value] = status.friend_status
                val results = (viewModel.state.value.searchPostResults ?: emptyList()).toMutableList()
                results.forEachIndexed { index, feed ->
                    val userDetails = feed?.actor?.userData
                    val friendStatus = viewModel.state.value.userFriendStatusMap[userDetails?.userId] ?: ""
                    userDetails?.let {
                        feed?.actor = feed?.actor!!.withUserData(it.withFriendStatus(friendStatus))
                    }
                    results[index] = feed
                }
                // The results update is launched only when a status was present.
                viewModel.launch(block = SearchResultsEffect(viewModel, results))
            }
            // Unlike the other status branches, this one always launches the query effect, even
            // for an empty status list.
            viewModel.launch(block = SearchQueryEffect(viewModel, postId))
            Unit
        }
        4 -> {
            val statuses = input as List<UserStatusDto>
            val viewModel = target as HashtagSearchViewModel
            val postId = payload as String
            // Like branch 1, an empty status list skips the update and the launch.
            val status = statuses.firstOrNull() ?: return Unit
            viewModel.state.value.userFriendStatusMap[value] = status.friend_status
            val posts = (viewModel.state.value.feeds ?: emptyList()).toMutableList()
            posts.forEachIndexed { index, feed ->
                val userDetails = feed?.actor?.userData
                val friendStatus = viewModel.state.value.userFriendStatusMap[userDetails?.userId] ?: ""
                userDetails?.let {
                    feed?.actor = feed?.actor!!.withUserData(it.withFriendStatus(friendStatus))
                }
                posts[index] = feed
            }
            viewModel.launch { viewModel.replaceHashtags(postId, posts) }
            Unit
        }
        5 -> {
            val formBuilder = input as FormBuilder
            val imageBytes = target as ByteArray?
            val orientation = payload as String
            // The image part and its Content-Disposition file name are added only when bytes
            // exist; the three text fields are always appended.
            if (imageBytes != null) {
                formBuilder.append(
                    "profile_gallery".escapeIfNeeded(),
                    imageBytes,
                    Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=profile_gallery_.jpg")
                    }
                )
            }
            // The alternative text is always sent empty.
            formBuilder.append("alternative_text".escapeIfNeeded(), "")
            formBuilder.append("order".escapeIfNeeded(), value)
            formBuilder.append("image_orientation".escapeIfNeeded(), orientation)
            Unit
        }
        else -> {
            // Any id other than 0 to 5 ends up here, so target must then be a FeedViewModel.
            val statuses = input as List<UserStatusDto>
            val viewModel = target as FeedViewModel
            val postId = payload as String
            val status = statuses.firstOrNull()
            if (status != null) {
                viewModel.state.value.userFriendStatusMap[value] = status.friend_status
                val feeds = (viewModel.state.value.feeds ?: emptyList()).toMutableList()
                feeds.forEachIndexed { index, feed ->
                    val userDetails = feed?.actor?.userData
                    val friendStatus = viewModel.state.value.userFriendStatusMap[userDetails?.userId] ?: ""
                    userDetails?.let {
                        feed?.actor = feed?.actor!!.withUserData(it.withFriendStatus(friendStatus))
                    }
                    feeds[index] = feed
                }
                // The list is cast to MutableList<Any?> to match removePostLoading's parameter.
                viewModel.launch { viewModel.removePostLoading(postId, feeds as MutableList<Any?>) }
            }
            Unit
        }
    }
}
