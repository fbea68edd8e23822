/*
 * Packs many small callbacks and state reducers into one callable, and picks the behaviour from
 * the case index given at construction. Each case casts the single argument and the two captured
 * values to the types it expects. A constructor call must therefore pair an index with matching
 * objects, or invoke fails with a ClassCastException. The cases cover chat navigation, attachment
 * picking, message actions, search intents, post and comment state reducers, form data with image
 * parts, the socket connection transition table, and turning an error payload into a chat UI
 * state.
 */
package app.chatlist

import androidx.lifecycle.viewModelScope
import app.chat.channel.MembershipUpdater
import app.messagelist.state.MessageListItemMessage as MessageItem
import app.messagelist.state.MessageListState
import app.messagelist.state.items
import app.chat.messages.MessageActions
import app.chat.wiring.ChatComponentFactory
import app.connection.ConnectionReleased
import app.connection.NetworkUnavailable
import app.connection.Outcome
import app.connection.PermanentError
import app.connection.SocketUnavailable
import app.connection.TemporaryError
import app.errors.ChatError
import io.getstream.result.Result as ChatResult
import io.getstream.result.Result.Failure as ChatResultFailure
import io.getstream.result.Result.Success as ChatResultSuccess
import io.getstream.result.Error as StreamError
import app.errors.codes.ErrorCode
import app.errors.util.ResponseUtils
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import app.feed.model.UserStatusDto
import app.feed5.loadCommentsSuspend
import app.feed5.PostCommentsViewModel
import app.feed5.ReportComment
import app.feed5.ReportPost
import app.feed5.ReportScreenEvent
import app.feed5.ThreadScreenState
import app.feed6.FeedScreenState
import app.feed6.FeedViewModel
import app.forms.PreferenceStore
import app.peldabex.ui.HealthState
import app.peldabex.ui.EnterSearch as HealthEnterSearch
import app.http.ApiHeaders
import app.http.FieldNames
import app.http.HeaderDefaults
import app.http.MediaTypes
import app.http.PartHeaders
import app.ipc.CoroutineLauncher
import app.json.JsonParser
import app.list.EnterSearch
import app.list.SupportState
import app.navigation.Navigator
import app.network.NotificationSettingsUpdateContinuation
import app.network.Request
import app.newchat.MessagingViewModel
import app.newchat.SearchUsers
import onboard.CreateCommentReplyRequest
import onboard.CreateCommentRequest
import onboard.CreatePostRequest
import app.post.compose.CreatePostState
import app.post.compose.CreatePostViewModel
import app.post.compose.GetSuggestedHashtags as GetSuggestedHashtagsIntent
import app.remote.api.IdempotencyKeyCall
import app.remote.api.IdempotencyKeyCoroutine
import app.remote.api.IdempotencyKeySaver
import app.remote.api.SocialApi
import app.socket.ChatUiState
import app.socket.CommentIdFormCoroutine
import app.socket.ConnectEvent
import app.socket.ConnectedState
import app.socket.ConnectingState
import app.socket.ConnectionEstablishedEvent
import app.socket.DisconnectedByRequestState
import app.socket.EmptyErrorHelper
import app.socket.EventLostState
import app.socket.Input
import app.socket.LoadContinuation
import app.socket.NetworkAvailableEvent
import app.socket.NetworkDisconnectedState
import app.socket.NetworkErrorEvent
import app.socket.NetworkNotAvailableEvent
import app.socket.OwnerTransition
import app.socket.ParsedError
import app.socket.PermanentlyDisconnectedState
import app.socket.ReactionsService
import app.socket.RequiredDisconnectionEvent
import app.socket.RestartConnectionState
import app.socket.ResumeEvent
import app.socket.SearchInterestsContinuation
import app.socket.State
import app.socket.StateMachineOwner
import app.socket.StopEvent
import app.socket.StoppedState
import app.socket.TemporarilyDisconnectedState
import app.socket.TransitionFunction
import app.socket.TransitionHandler
import app.socket.UnrecoverableErrorEvent
import app.statemachine.StateMachineBuilder
import app.statemachine.TransitionBuilder
import app.text.RequestFactory
import androidx.compose.runtime.MutableState
import model.MessageAction
import chat.ui.picker.Action
import chat.ui.picker.Dismiss
import chat.ui.picker.Select
import chat.ui.state.ChannelStateViewModel
import chat.ui.state.MessageComposerViewModel
import chat.ui.state.MessageListViewModel
import com.google.android.gms.internal.measurement.c0_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.userId
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Single-argument function whose behaviour is selected by [caseIndex];
 * the meaning of the two captured values depends on that case.
 */
class DispatchLambda(val capturedFirst: Any?, val caseIndex: Int, val capturedSecond: Any?) : (Any?) -> Any? {

    /**
     * Branches on caseIndex and returns Unit for plain callbacks. Cases 7, 8, 9, 12 and 16 return
     * a copied state, and case 7 returns null when it gets null data. Case 21 returns whatever the
     * request handler returns. Every index outside 0 to 21, negative ones included, falls into the
     * final branch, which reads the argument as a stream error.
     */
    override fun invoke(input: Any?): Any? {
        val empty = ""
        when (caseIndex) {
            0 -> {
                val channelId = input as String
                val chatListViewModel = capturedFirst as FriendListViewModel
                val navigator = capturedSecond as Navigator
                // Refreshing is turned off before the navigation check, so it is cleared even when
                // no navigation happens.
                chatListViewModel.setRefreshing(false)
                val messageActions = MessageActions(channelId)
                // The check is on the destination's type, not its channel id, so nothing is pushed
                // while any MessageActions screen is current, even one for a different channel.
                if (navigator.current() !is MessageActions) {
                    navigator.navigate(messageActions)
                }
                return Unit
            }
            1 -> {
                val attachments = input as List<Attachment>
                val attachmentsPickerViewModel = capturedFirst as ChannelStateViewModel
                val composerViewModel = capturedSecond as MessageComposerViewModel
                // The picker is hidden first, then the chosen attachments go to the composer, so
                // the picker closes even if the list is empty.
                attachmentsPickerViewModel.updateVisible(false)
                composerViewModel.addSelectedAttachments(attachments)
                return Unit
            }
            2 -> {
                val action = input as MessageAction
                val composerViewModel = capturedFirst as MessageComposerViewModel
                val messageListViewModel = capturedSecond as MessageListViewModel
                // The same action reaches both view models, composer first, so each can react to
                // it in its own way.
                composerViewModel.handleMessageAction(action)
                messageListViewModel.handleMessageAction(action)
                return Unit
            }
            3 -> {
                val action = input as Action
                val onDismiss = capturedFirst as () -> Unit
                // Dismiss runs the first callback and Select runs the second. Any other Action
                // subtype throws NoWhenBranchMatchedException instead of being ignored.
                if (action == Dismiss) {
                    onDismiss()
                } else {
                    if (action !is Select) {
                        throw NoWhenBranchMatchedException()
                    }
                    (capturedSecond as (Action) -> Unit)(action)
                }
                return Unit
            }
            4 -> {
                val attachments = input as List<Any?>
                val onAttachmentsSelected = capturedFirst as (List<Attachment>) -> Unit
                val attachmentsPickerViewModel = capturedSecond as ChannelStateViewModel
                // The raw picker items go through the picker's storage helper to become Attachment
                // objects before the callback sees them.
                onAttachmentsSelected(attachmentsPickerViewModel.storageHelper.toAttachments(attachments))
                return Unit
            }
            5 -> {
                val text = input as String
                val viewModel = capturedFirst as MessagingViewModel
                val searchText = capturedSecond as MutableState<String>
                // The new input is stored, then searched for.
                searchText.value = text
                // Reading back searchText.value gives the text just stored, so the intent carries
                // the new query.
                viewModel.sendIntent(SearchUsers(searchText.value))
                return Unit
            }
            6 -> {
                // The invoke argument is ignored here; the query is read from the captured state
                // at call time, so it reflects whatever text that state holds then.
                val onIntent = capturedFirst as (EnterSearch) -> Unit
                val state = capturedSecond as SupportState
                val enteredText = state.enteredText
                onIntent(EnterSearch(enteredText))
                return Unit
            }
            7 -> {
                val data = input as ChannelData?
                val membership = capturedFirst as Member
                val owner = capturedSecond as MembershipUpdater
                // Null channel data passes through as null, with no membership check and no
                // logging.
                if (data == null) {
                    return null
                }
                // An incoming membership is kept only when its user id equals the current
                // membership's user id. Otherwise the current membership stays and the rejection
                // is logged.
                var member1: Member? =
                    if (membership.userId == data.membership?.userId) membership else null
                if (member1 == null) {
                    member1 = data.membership
                    val logHolder = owner.logger()
                    val logger = logHolder.validator
                    val tag = logHolder.tag
                    // The message is built only after isLoggable passes, so a rejected update
                    // costs no string work when logging at that level is off.
                    if (logger.isLoggable(4, tag)) {
                        val message = c0_2.l(
                            "[updateMembership] rejected; newMembershipUserId(",
                            membership.userId,
                            ") != curMembershipUserId(",
                            member1?.userId,
                            ")"
                        )
                        logHolder.delegate.log(4, tag, message, null)
                    }
                }
                // Both outcomes return a copy of the channel data, and only its membership field
                // may differ from the input.
                return data.copy(membership = member1)
            }
            8 -> {
                val state = input as CreatePostState
                val term = (capturedSecond as GetSuggestedHashtagsIntent).searchTerm
                // Collects default hashtags that start with the search term, ignoring case; a term
                // "ko" matches "Koala" and "KOALA" but not "Tokyo".
                val matches = ArrayList<String>()
                for (hashtag in (capturedFirst as CreatePostViewModel).defaultHashtags) {
                    if (hashtag.startsWith(term, true)) {
                        matches.add(hashtag)
                    }
                }
                // A blank term yields an empty suggestion list rather than every default hashtag,
                // even though every hashtag starts with an empty prefix.
                val suggested: List<String>? = if (term.isBlank()) null else matches
                return state.copy(suggestedHashtags = suggested ?: emptyList())
            }
            9 -> {
                val state = input as CreatePostState
                val suggestedUsers = capturedFirst as List<UserDetails>
                val searchTerm = capturedSecond as String
                return state.copy(
                    suggestedUsers = suggestedUsers,
                    suggestionError = if (suggestedUsers.isEmpty()) {
                        RequestFactory.errorMessage(
                            "We can\u2019t find any results for \u2018",
                            searchTerm.replace("#", "", false),
                            "\u2019"
                        )
                    } else {
                        null
                    }
                )
            }
            10 -> {
                val reason = input as String
                val state = capturedFirst as ThreadScreenState
                val onIntent = capturedSecond as (ReportScreenEvent) -> Unit
                val event: ReportScreenEvent
                // The state's isPost flag picks between reporting the post and reporting the
                // comment.
                if (state.isPost) {
                    // If the needed id is null, the branch returns without calling onIntent, so no
                    // report event is sent.
                    val postId = state.postId ?: return Unit
                    event = ReportPost(postId, reason)
                } else {
                    val commentId = state.commentId ?: return Unit
                    event = ReportComment(commentId, reason)
                }
                onIntent(event)
                return Unit
            }
            11 -> {
                val userStatuses = input as List<UserStatusDto>
                val newFeeds = capturedFirst as MutableList<FeedResult?>
                val viewModel = capturedSecond as PostCommentsViewModel
                val holder = viewModel
                // Each status's friend status is written into the shared map in the view model's
                // current thread state, keyed by user id, before the feeds read it.
                for (status in userStatuses) {
                    (holder.state.value as ThreadScreenState)
                        .userFriendStatusMap[status.user_id] = status.friend_status
                }
                // Iterates over a snapshot and writes each feed at the first index holding the
                // same id. With [A1, B, A2], where A1 and A2 share an id, the list ends as [A2, B,
                // A2].
                for (feed in newFeeds.toList()) {
                    val index = newFeeds.indexOfFirst { it?.id == feed?.id }
                    if (index != -1) {
                        newFeeds.removeAt(index)
                        newFeeds.add(index, feed)
                    }
                }
                // Each feed's actor user data is replaced with a copy carrying the friend status
                // from the map for that actor's user id.
                for ((index, feed) in newFeeds.withIndex()) {
                    val userId = feed?.actor?.userData?.userId
                    val friendStatus = (holder.state.value as ThreadScreenState)
                        .userFriendStatusMap[userId] as String?
                    if (feed != null) {
                        val actor = feed.actor
                        if (actor != null) {
                            val userData = actor.userData
                            if (userData != null) {
                                // A user id missing from the map gives an empty status rather than
                                // leaving the old one. Feeds, actors or user data that are null
                                // are left as they are.
                                val status = friendStatus ?: ""
                                val updated = userData.withFriendStatus(status)
                                feed.actor = actor.withUserData(updated)
                            }
                        }
                    }
                    newFeeds[index] = feed
                }
                // The comments load runs in the view model's scope after the list has been updated
                // in place, so it sees the enriched feeds.
                CoroutineLauncher.launch(viewModel.viewModelScope) {
                    viewModel.loadCommentsSuspend(newFeeds as List<Nothing>)
                }
                return Unit
            }
            12 -> {
                // Replaces the post and blocked user list in the thread state and sets the
                // first-time loading flag. All other fields keep their values.
                return (input as ThreadScreenState).copy(
                    isFirstTimeLoading = true,
                    post = capturedFirst as FeedResult,
                    blockedUserList = capturedSecond as List<Int>
                )
            }
            13 -> {
                val formData = input as PreferenceStore
                val request = capturedFirst as CreateCommentRequest
                val api = capturedSecond as SocialApi
                // The idempotency key step runs to completion, blocking the calling thread, before
                // any field is appended, so it goes first in the form.
                CoroutineLauncher.runBlocking(EmptyCoroutineContext) { IdempotencyKeyCall(formData, api).invokeSuspend() }
                // Text fields are always appended. The image part and its alt text and orientation
                // fields are added only when the request has an image.
                formData.append("content", request.content)
                formData.append("activity_id", request.postId)
                val image = request.image
                if (image != null) {
                    val name = FieldNames.partName("image")
                    val mediaType = MediaTypes.defaultType
                    val partHeaders = PartHeaders()
                    val defaults = ApiHeaders.all
                    FieldNames.applyDefaults(partHeaders, HeaderDefaults.contentType)
                    // The part's file name is fixed to image.jpg, whatever the original file was
                    // called.
                    partHeaders.append("Content-Disposition", "filename=image.jpg")
                    formData.append(name, image, partHeaders.build())
                    val altName = FieldNames.partName("alt_text")
                    // A missing alt text becomes an empty string, so the field is always present
                    // when an image is sent.
                    formData.append(altName, request.altText ?: "")
                    val orientationName = FieldNames.partName("image_orientation")
                    formData.append(orientationName, request.imageOrientation ?: empty)
                }
                return Unit
            }
            14 -> {
                val formData = input as PreferenceStore
                val request = capturedFirst as CreatePostRequest
                val api = capturedSecond as SocialApi
                // As with comments, the key step finishes before the content and image parts are
                // appended.
                CoroutineLauncher.runBlocking(EmptyCoroutineContext) { IdempotencyKeyCoroutine(formData, api)(this) }
                formData.append("content", request.content)
                // Image parts are numbered from 1, so the second image is sent as image2, with
                // alt_text2 and image_orientation2.
                for ((i, bytes) in request.images.withIndex()) {
                    val i1 = i + 1
                    val name = FieldNames.partName("image$i1")
                    val mediaType = MediaTypes.defaultType
                    val partHeaders = PartHeaders()
                    val defaults = ApiHeaders.all
                    FieldNames.applyDefaults(partHeaders, HeaderDefaults.contentType)
                    partHeaders.append("Content-Disposition", "filename=image$i1.jpg")
                    formData.append(name, bytes, partHeaders.build())
                    val altName = FieldNames.partName("alt_text$i1")
                    // Alt texts and orientations are matched to images by position. With two
                    // images and one alt text, alt_text2 gets an empty string instead of failing.
                    formData.append(altName, request.altText.getOrNull(i) ?: "")
                    val orientationName = FieldNames.partName("image_orientation$i1")
                    formData.append(orientationName,
                        request.imageOrientations.getOrNull(i) ?: ""
                    )
                }
                return Unit
            }
            15 -> {
                val formData = input as PreferenceStore
                val request = capturedFirst as CreateCommentReplyRequest
                val api = capturedSecond as SocialApi
                // Replies follow the same order as comments: the key step first, then content and
                // the parent comment id, then the optional image fields.
                CoroutineLauncher.runBlocking(EmptyCoroutineContext) { IdempotencyKeySaver(formData, api)(this) }
                formData.append("content", request.content)
                formData.append("comment_id", request.commentId)
                val image = request.image
                if (image != null) {
                    val name = FieldNames.partName("image")
                    val mediaType = MediaTypes.defaultType
                    val partHeaders = PartHeaders()
                    val defaults = ApiHeaders.all
                    FieldNames.applyDefaults(partHeaders, HeaderDefaults.contentType)
                    partHeaders.append("Content-Disposition", "filename=image.jpg")
                    formData.append(name, image, partHeaders.build())
                    val altName = FieldNames.partName("alt_text")
                    formData.append(altName, request.altText ?: "")
                    val orientationName = FieldNames.partName("image_orientation")
                    formData.append(orientationName, request.imageOrientation ?: empty)
                }
                return Unit
            }
            16 -> {
                val state = input as FeedScreenState
                // Starts from the feed list currently held by the view model rather than the
                // incoming state's list. A null list counts as empty.
                val current = ((capturedFirst as FeedViewModel)
                    .state.value as FeedScreenState).feeds ?: emptyList()
                val list = current.toMutableList<FeedResult?>()
                // Every feed equal to any entry in the captured list is removed, then duplicates
                // by id are dropped.
                list.removeAll(capturedSecond as List<FeedResult>)
                val seen = HashSet<String?>()
                val list1 = ArrayList<FeedResult?>()
                for (item in list) {
                    // Only the first item for each id survives, so [A, B, A'] with A and A'
                    // sharing an id becomes [A, B]. All items whose id is null collapse to the
                    // first of them.
                    if (seen.add(item?.id)) {
                        list1.add(item)
                    }
                }
                return state.copy(feeds = list1 as List<FeedResult>)
            }
            17 -> {
                val intValue = input as Int
                val messagesState = capturedFirst as MessageListState
                val onLastVisibleMessageChanged = capturedSecond as (Any?) -> Unit
                // An index outside the list gives null, and a non-message item, such as a
                // separator, is skipped, so the callback only ever gets a message.
                val item = messagesState.items.getOrNull(intValue)
                if (item is MessageItem) {
                    onLastVisibleMessageChanged(item.message)
                }
                return Unit
            }
            18 -> {
                // Mirrors case 6 for the health screen: the query comes from the captured state,
                // not from the invoke argument.
                val onIntent = capturedFirst as (HealthEnterSearch) -> Unit
                val state = capturedSecond as HealthState
                val enteredText = state.enteredText
                onIntent(HealthEnterSearch(enteredText))
                return Unit
            }
            19 -> {
                val loadContinuation = input as LoadContinuation
                val event = capturedSecond as Input
                // Maps the captured connection state to a connection outcome; the first captured
                // value is not used here. A state with no matching branch throws
                // NoWhenBranchMatchedException.
                val outcome: Outcome = when {
                    event is DisconnectedByRequestState || event is StoppedState -> ConnectionReleased
                    event is NetworkDisconnectedState -> NetworkUnavailable
                    event is PermanentlyDisconnectedState -> PermanentError(event.error)
                    event is TemporarilyDisconnectedState -> TemporaryError(event.error)
                    event is EventLostState -> SocketUnavailable
                    else -> throw NoWhenBranchMatchedException()
                }
                // The outcome is handed to the continuation passed as the argument, which receives
                // one value per invocation.
                loadContinuation.emit(outcome)
                return Unit
            }
            20 -> {
                val builder = input as StateMachineBuilder
                val initialState = capturedFirst as State
                val owner = capturedSecond as StateMachineOwner
                // The initial state and the unhandled-transition fallback, bound to the owner, are
                // set before the transition table is filled.
                builder.initialState = initialState
                builder.onUnhandled = OwnerTransition(owner, 0)
                // For each state class: the handler to run for each event class.
                val transitions = builder.transitions
                // Each block below makes a fresh map from event class to handler and registers it
                // under one state class. An event class absent from a state's map has no entry in
                // that table.
                val kotlinClass = RestartConnectionState::class
                val builderA = TransitionBuilder()
                val mapA = builderA.map
                mapA[ConnectEvent::class] = ChatComponentFactory(22)
                mapA[ConnectionEstablishedEvent::class] = TransitionFunction(3)
                mapA[CommentIdFormCoroutine::class] = TransitionFunction(14)
                mapA[NetworkNotAvailableEvent::class] = TransitionFunction(25)
                mapA[UnrecoverableErrorEvent::class] = TransitionHandler(0)
                mapA[NetworkErrorEvent::class] = TransitionHandler(1)
                mapA[RequiredDisconnectionEvent::class] = TransitionHandler(2)
                mapA[StopEvent::class] = TransitionHandler(3)
                transitions[kotlinClass] = mapA

                val builderB = TransitionBuilder()
                val mapB = builderB.map
                mapB[ConnectEvent::class] = TransitionHandler(4)
                mapB[ConnectionEstablishedEvent::class] = TransitionFunction(18)
                mapB[CommentIdFormCoroutine::class] = TransitionFunction(29)
                mapB[NetworkNotAvailableEvent::class] = TransitionHandler(5)
                mapB[UnrecoverableErrorEvent::class] = TransitionHandler(6)
                mapB[NetworkErrorEvent::class] = TransitionHandler(7)
                mapB[RequiredDisconnectionEvent::class] = TransitionHandler(8)
                mapB[StopEvent::class] = TransitionHandler(9)
                transitions[ConnectingState::class] = mapB

                val builderC = TransitionBuilder()
                val mapC = builderC.map
                mapC[ConnectionEstablishedEvent::class] = ChatComponentFactory(19)
                mapC[CommentIdFormCoroutine::class] = ChatComponentFactory(20)
                mapC[NetworkNotAvailableEvent::class] = ChatComponentFactory(21)
                mapC[UnrecoverableErrorEvent::class] = ChatComponentFactory(23)
                mapC[NetworkErrorEvent::class] = ChatComponentFactory(24)
                mapC[RequiredDisconnectionEvent::class] = ChatComponentFactory(25)
                mapC[StopEvent::class] = ChatComponentFactory(26)
                transitions[ConnectedState::class] = mapC

                val builderD = TransitionBuilder()
                val mapD = builderD.map
                // The stopped state responds only to a required disconnection, a connect and a
                // resume. Only it handles ResumeEvent.
                mapD[RequiredDisconnectionEvent::class] = ChatComponentFactory(27)
                mapD[ConnectEvent::class] = ChatComponentFactory(28)
                mapD[ResumeEvent::class] = ChatComponentFactory(29)
                transitions[StoppedState::class] = mapD

                val builderE = TransitionBuilder()
                val mapE = builderE.map
                mapE[ConnectEvent::class] = TransitionFunction(0)
                mapE[ConnectionEstablishedEvent::class] = TransitionFunction(1)
                mapE[UnrecoverableErrorEvent::class] = TransitionFunction(2)
                mapE[NetworkErrorEvent::class] = TransitionFunction(4)
                mapE[RequiredDisconnectionEvent::class] = TransitionFunction(5)
                mapE[StopEvent::class] = TransitionFunction(6)
                // NetworkAvailableEvent appears only in this state's map, so network-restored
                // events matter only while the network is disconnected.
                mapE[NetworkAvailableEvent::class] = TransitionFunction(7)
                transitions[NetworkDisconnectedState::class] = mapE

                val builderF = TransitionBuilder()
                val mapF = builderF.map
                mapF[ConnectEvent::class] = TransitionFunction(8)
                mapF[ConnectionEstablishedEvent::class] = TransitionFunction(9)
                mapF[NetworkNotAvailableEvent::class] = TransitionFunction(10)
                mapF[UnrecoverableErrorEvent::class] = TransitionFunction(11)
                mapF[NetworkErrorEvent::class] = TransitionFunction(12)
                mapF[RequiredDisconnectionEvent::class] = TransitionFunction(13)
                mapF[StopEvent::class] = TransitionFunction(15)
                transitions[EventLostState::class] = mapF

                val builderG = TransitionBuilder()
                val mapG = builderG.map
                // A required disconnection while already disconnected by request goes to an
                // owner-bound transition; only a connect is otherwise handled there.
                mapG[RequiredDisconnectionEvent::class] = OwnerTransition(owner, 1)
                mapG[ConnectEvent::class] = TransitionFunction(16)
                transitions[DisconnectedByRequestState::class] = mapG

                val builderH = TransitionBuilder()
                val mapH = builderH.map
                mapH[ConnectEvent::class] = TransitionFunction(17)
                mapH[ConnectionEstablishedEvent::class] = TransitionFunction(19)
                mapH[NetworkNotAvailableEvent::class] = TransitionFunction(20)
                mapH[CommentIdFormCoroutine::class] = TransitionFunction(21)
                mapH[UnrecoverableErrorEvent::class] = TransitionFunction(22)
                mapH[NetworkErrorEvent::class] = TransitionFunction(23)
                mapH[RequiredDisconnectionEvent::class] = TransitionFunction(24)
                mapH[StopEvent::class] = TransitionFunction(26)
                transitions[TemporarilyDisconnectedState::class] = mapH

                val builderI = TransitionBuilder()
                val mapI = builderI.map
                // A permanently disconnected state handles just two events, a connect and a
                // required disconnection.
                mapI[ConnectEvent::class] = TransitionFunction(27)
                mapI[RequiredDisconnectionEvent::class] = TransitionFunction(28)
                transitions[PermanentlyDisconnectedState::class] = mapI
                return Unit
            }
            21 -> {
                val request0 = input as NotificationSettingsUpdateContinuation
                val service = capturedFirst as ReactionsService
                val request = capturedSecond as Request
                // The call is passed straight to the service's handler with the captured request
                // and the argument continuation, and its result is returned unchanged.
                return service.handler.execute(request, request0)
            }
            else -> {
                val error = input as StreamError
                val owner = capturedFirst as SearchInterestsContinuation
                val text = capturedSecond as String
                // The captured response text is parsed into the error helper type with the owner's
                // parser. The stream error argument is used only if that yields no error.
                val result: ChatResult<*> = (owner.parser as JsonParser).parse(EmptyErrorHelper::class.java, text)
                // A successful parse can still give a null error field, which is treated like a
                // failed parse.
                val parsed: ParsedError? = when (result) {
                    is ChatResultSuccess -> (result.value as EmptyErrorHelper).error
                    is ChatResultFailure -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                val chatError: ChatError
                if (parsed != null) {
                    val message = parsed.message
                    val statusCode = parsed.statusCode
                    val code = parsed.code
                    // The parsed message, code and status code go into the chat error in that
                    // order, unlike the order in which they were read.
                    chatError = ChatError(message, code, statusCode)
                } else {
                    // When nothing usable was parsed, a CANT_PARSE_EVENT error is built with the
                    // stream error's message as its cause.
                    chatError = ResponseUtils.errorOf(
                        ChatError.Companion,
                        ErrorCode.CANT_PARSE_EVENT,
                        cause = ResponseUtils.messageOf(error)
                    )
                }
                // Both paths end in a UI state wrapping the chat error, so a failed parse still
                // produces a state the screen can show.
                return ChatUiState(chatError)
            }
        }
    }
}
