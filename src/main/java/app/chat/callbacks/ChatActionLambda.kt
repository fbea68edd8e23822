/*
 * Holds a callback as four untyped slots plus an integer kind, and invoke dispatches on that kind,
 * casting each slot back to the type its branch expects. The secondary constructors fix the slot
 * layout for kinds 5, 7 and 8, so callers pass named, typed arguments. The branches query
 * channels, build image requests, handle post-creation results for the profile and feed screens,
 * download attachments, open links, connect the chat client, answer polls, edit post text, pick a
 * menu entry, send messages and scroll. Any kind outside 0 to 14 falls through to the scroll
 * branch. A slot holding the wrong type for its kind fails with ClassCastException when invoked,
 * not when constructed.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.chat.callbacks

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import attachments.downloadAttachment
import app.main.callbacks.ResultCallbackAdapter
import calls.CallMapping
import calls.CoroutineCall
import app.api.ApiClient
import client.ConnectRequest
import fetch.ChannelFetcher
import app.feed6.FeedScreenState
import app.feed6.ClearCreatePost as FeedClearCreatePost
import app.feed6.CreatePost as FeedCreatePost
import app.feed6.ShowInappropriateContentError as FeedShowInappropriateContentError
import image.ImageRequestBuilder
import image.ImageRequestListener
import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.LinkPreview
import io.getstream.chat.android.models.User
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import kotlinx.coroutines.CoroutineScope
import links.openLinkPreview
import androidx.compose.foundation.lazy.LazyListState as ListState
import logging.StreamLog as StreamLogRegistry
import app.feed5.PostActions as PostDetailsScreen
import app.feed6.SetDropdownVisibility as UpdateMenuState
import navigator.ScreenNavigator
import permission.PermissionHandle
import polls.CancelPoll
import polls.QuestionAnswered
import app.content.LinkPreview as LinkPreviewItem
import app.profile.ClearCreatePost
import app.profile.CreatePost
import app.profile.ProfileState
import app.profile.ShowInappropriateContentError
import query.ChannelQuery
import scrolling.ScrollAction
import snapshot.updateIntState
import app.social.account.ClickOnSave
import app.social.account.SocialAccountScreen
import app.social.account.SocialState
import androidx.compose.runtime.IntState as IndexState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState as IntStateDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ValueState
import token.TokenProvider

/**
 * Callback whose behaviour is selected by [kind]; the four slots hold the values it captured.
 */
class ChatActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Takes the String as the first argument but stores it in second, so each slot keeps the
     * position its branch reads.
     */
    constructor(second: String, first: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Layout for kind 5: openUrl in first, url in second, errorMessage in third and context in
     * fourth.
     */
    constructor(url: String?, openUrl: (Context, String) -> Unit, context: Context, errorMessage: String) :
        this(openUrl, url, errorMessage, context, 5)

    /**
     * Layout for kind 7: the optional click handler in first, errorMessage in second, linkPreview
     * in third and context in fourth.
     */
    constructor(onLinkPreviewClick: ((LinkPreview) -> Unit)?, linkPreview: LinkPreview, context: Context, errorMessage: String) :
        this(onLinkPreviewClick, errorMessage, linkPreview, context, 7)

    /**
     * Layout for kind 8: apiClient in first, token in second, user in third and the result
     * callback in fourth.
     */
    constructor(apiClient: ApiClient, user: User, token: String, onChatConnectResult: (Any?) -> Any?) :
        this(apiClient, token, user, onChatConnectResult, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val loader = first as ChannelLoader
                val channelType = second as String
                val channelId = third as String
                val query = fourth as ChannelQuery
                // Hands the three captured values to the loader's repository and returns its
                // result as is.
                return loader.repository.queryChannel(channelType, channelId, query)
            }
            1 -> {
                val channelId = second as String
                val fetcher = first as ChannelFetcher
                val channelType = third as String
                val request = fourth as QueryChannelRequest
                val channelApi = fetcher.channelApi
                // An empty channelId selects the queryChannel overload that takes no id, while a
                // non-empty one is passed along. The connection id is read when invoked, and
                // either response is mapped into a Channel through the fetcher's flattenChannel.
                return CallMapping.map(
                    if (channelId.isEmpty()) channelApi.queryChannel(channelType, fetcher.connectionId(), request)
                    else channelApi.queryChannel(channelType, channelId, fetcher.connectionId(), request),
                    MappedFunctionReference(
                        1, fetcher, ChannelFetcher::class.java, "flattenChannel",
                        "flattenChannel(Lio/getstream/chat/android/client/api2/model/response/ChannelResponse;)Lio/getstream/chat/android/models/Channel;",
                        0, 4
                    )
                )
            }
            2 -> {
                val context = first as Context
                val imageModel = second as () -> Any?
                val lifecycleOwner = fourth as LifecycleOwner
                val builder = ImageRequestBuilder(context)
                // The model lambda is called on each invocation, so the request uses the model
                // current at that moment rather than one fixed at capture.
                builder.data = imageModel()
                val listenerFactory = third as (() -> ImageRequestListener)?
                builder.listener = listenerFactory?.invoke()
                // Ties the request to the owner's lifecycle; a null listener factory in third
                // leaves the listener unset.
                builder.lifecycle = lifecycleOwner.lifecycle
                return builder.build()
            }
            3 -> {
                val state = first as ProfileState
                val onIntent = second as (Any?) -> Unit
                val success = third as ValueState<Boolean>
                val navigator = fourth as ScreenNavigator
                // A true success value means the post exists: open its details screen unless a
                // details screen is already current, then reset the create-post state.
                if (success.value) {
                    // Null when there is no created post or it has no id; then navigation is
                    // skipped but the state is still cleared.
                    val postId = state.createPost?.second?.id
                    if (postId != null) {
                        val screen = PostDetailsScreen(postId)
                        if (navigator.currentScreen() !is PostDetailsScreen) {
                            navigator.push(screen)
                        }
                    }
                    onIntent(ClearCreatePost)
                } else if (state.inappropriateContentAlertDto == null) {
                    onIntent(
                        CreatePost(
                            state.content ?: "",
                            (state.images ?: emptyList()) as List<ByteArray>,
                            state.altTexts ?: emptyList(),
                            state.imageOrientations ?: emptyList()
                        )
                    )
                } else {
                    // With an alert present the error is shown and, unlike the feed branch, the
                    // pending post is also cleared.
                    onIntent(ShowInappropriateContentError)
                    onIntent(ClearCreatePost)
                }
                return Unit
            }
            4 -> {
                val context = first as Context
                val attachment = second as Attachment
                val writePermissionState = third as PermissionHandle
                val downloadPayload = fourth as MutableState<Any?>
                // Passes the permission handle and the mutable payload state straight to
                // downloadAttachment, which does all the work.
                downloadAttachment(context, attachment, writePermissionState, downloadPayload)
                return Unit
            }
            5 -> {
                val openUrl = first as (Context, String) -> Unit
                val context = fourth as Context
                val errorMessage = third as String
                val url = second as String?
                try {
                    if (url != null) {
                        openUrl(context, url)
                    } else {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            6 -> {
                val onIntent = second as (Any?) -> Unit
                val screen = third as SocialAccountScreen
                val state = fourth as SocialState
                // The controller may be null; the keyboard is hidden first, then the save is
                // dispatched with the screen's social value and the user name read at invocation.
                val keyboardController = first as KeyboardController?
                keyboardController?.hide()
                onIntent(ClickOnSave(screen.social, state.userName))
                return Unit
            }
            7 -> {
                val onLinkPreviewClick = first as ((LinkPreview) -> Unit)?
                val linkPreview = third as LinkPreview
                val context = fourth as Context
                val errorMessage = second as String
                try {
                    // A supplied handler takes precedence over the default openLinkPreview.
                    if (onLinkPreviewClick != null) {
                        onLinkPreviewClick(linkPreview)
                    } else {
                        openLinkPreview(context, linkPreview)
                    }
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught; it is logged under the
                    // ComposerLinkPreview tag when that level is loggable, then reported with a
                    // toast.
                    if (StreamLogRegistry.validator.isLoggable(5, "ComposerLinkPreview")) {
                        StreamLogRegistry.logger.log(5, "ComposerLinkPreview", "[onLinkPreviewClick] failed: $e", e)
                    }
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            8 -> {
                val apiClient = first as ApiClient
                val user = third as User
                val token = second as String
                val onChatConnectResult = fourth as (Any?) -> Unit
                // The token is wrapped in a TokenProvider and the connect request runs on the
                // client's own scope; its result reaches onChatConnectResult through the adapter,
                // and this method returns without waiting.
                val tokenProvider = TokenProvider(token)
                val connectRequest = ConnectRequest(apiClient, user, tokenProvider, null, null)
                CoroutineCall(apiClient.clientScope, connectRequest).enqueue(ResultCallbackAdapter(2, onChatConnectResult))
                return Unit
            }
            9 -> {
                val onAttachmentPickerAction = first as (Any?) -> Unit
                val question = second as String
                val optionItemList = third as MutableState<List<Any?>>
                val switchItemList = fourth as MutableState<List<Any?>>
                // Sends the answer with the lists' current values, then CancelPoll; swapping the
                // two would dispatch the cancel before the answer.
                onAttachmentPickerAction(QuestionAnswered(question, optionItemList.value, switchItemList.value))
                onAttachmentPickerAction(CancelPoll)
                return Unit
            }
            10 -> {
                val linkPreview = first as LinkPreviewItem
                val linkPreviews = second as MutableState<List<LinkPreviewItem>>
                val originalText = third as MutableState<String>
                val cursorPosition = fourth as IntState
                // Builds a new list and assigns it so the state value changes; remove drops only
                // the first item equal to linkPreview.
                val remaining = linkPreviews.value.toMutableList()
                remaining.remove(linkPreview)
                linkPreviews.value = remaining
                // The cursor is compared against the stored text after asterisks are removed, so
                // it never sits past its end.
                val text = originalText.value.replace(linkPreview.metadata.url, "")
                // Removes every occurrence of the preview's url, then every asterisk. Example:
                // with url u, "a *u* b" becomes "a ** b" and then "a  b".
                originalText.value = text.replace("*", "", false)
                // Clamps the cursor to the new length and leaves an in-range cursor alone.
                // Example: cursor 10 with new text of length 4 moves to 4.
                if ((cursorPosition as IntStateDelegate).intValue > originalText.value.length) {
                    updateIntState(cursorPosition, originalText.value.length)
                }
                return Unit
            }
            11 -> {
                val cursorPosition = first as IntState
                val postText = third as ValueState<String>
                val originalText = fourth as MutableState<String>
                val cursor = cursorPosition as IntStateDelegate
                // A zero cursor falls back to the length of second, or 0 when second is null.
                // Example: cursor 0 and null second give cut point 0, so "#" is prepended to the
                // whole text and the cursor becomes 1.
                val length = if (cursor.intValue == 0) {
                    (second as String?)?.length ?: 0
                } else {
                    cursor.intValue
                }
                val text = postText.value.replace("*", "", false)
                // The cut point must not exceed the asterisk-free text length, or substring
                // throws.
                val beforeCursor = text.substring(0, length)
                // Word fragment that ends at the cursor
                val word = beforeCursor.substringAfterLast(" ", beforeCursor)
                val beforeWord = text.substring(0, length - word.length)
                val afterCursor = text.substring(length)
                // Example: text "hi there" with cursor 8 gives word "there", beforeWord "hi ",
                // empty afterCursor and merged "hi "; "#" goes in at 3 to give "hi #" and the
                // cursor moves to 4. If the text after the cursor starts with the same word, that
                // copy is dropped too.
                val merged = beforeWord + afterCursor.removePrefix(word)
                val wordStart = length - word.length
                originalText.value = StringBuilder(merged).insert(if (merged.length == 0) 0 else wordStart, "#").toString()
                updateIntState(cursorPosition, wordStart + 1)
                return Unit
            }
            12 -> {
                // Only an exact "Friends" in second runs the lambda in first; any other value,
                // null included, runs the one in third. The menu is hidden in both cases.
                val onIntent = fourth as (Any?) -> Unit
                ((if (second as String? == "Friends") first else third) as () -> Any?).invoke()
                onIntent(UpdateMenuState(false))
                return Unit
            }
            13 -> {
                val onSendMessage = first as (String, List<Attachment>) -> Unit
                val value = second as String
                val attachments = third as List<Attachment>
                val isInputValid = fourth as Lazy<Boolean>
                // The lazy check is computed at most once, on first read; invalid input sends
                // nothing.
                if (isInputValid.value) {
                    onSendMessage(value, attachments)
                }
                return Unit
            }
            14 -> {
                // Same flow as kind 3 for the feed screen, except that an alert only shows the
                // error and leaves the pending post in place, and images are passed without a
                // cast.
                val state = first as FeedScreenState
                val onIntent = second as (Any?) -> Unit
                val success = third as ValueState<Boolean>
                val navigator = fourth as ScreenNavigator
                if (success.value) {
                    val postId = state.createPost?.second?.id
                    if (postId != null) {
                        val screen = PostDetailsScreen(postId)
                        if (navigator.currentScreen() !is PostDetailsScreen) {
                            navigator.push(screen)
                        }
                    }
                    onIntent(FeedClearCreatePost)
                } else if (state.inappropriateContentAlertDto == null) {
                    onIntent(
                        FeedCreatePost(
                            state.content ?: "",
                            state.images ?: emptyList(),
                            state.altTexts ?: emptyList(),
                            state.imageOrientations ?: emptyList()
                        )
                    )
                } else {
                    onIntent(FeedShowInappropriateContentError)
                }
                return Unit
            }
            else -> {
                // Every kind not matched above, negative ones included, lands here and requests a
                // scroll built from the scope, the index state and the list state.
                val scrollToBottom = first as (Any?) -> Unit
                val coroutineScope = second as CoroutineScope
                val firstVisibleItemIndex = third as IndexState
                val lazyListState = fourth as ListState
                scrollToBottom(ScrollAction(coroutineScope, firstVisibleItemIndex, lazyListState, 18))
                return Unit
            }
        }
    }
}
