/*
 * A FlowCollector whose behaviour is picked by the integer kind given at construction. The untyped
 * owner and argument are cast anew for that kind on every call, so a kind paired with the wrong
 * objects fails with ClassCastException at the first value. Result kinds turn Ok or Err values
 * into reducer calls or side effects on a view model. Interaction kinds keep lists of active
 * interactions or forward press events. Kind 3 starts sharing once subscribers appear, and kind 9
 * forwards sync events. The adapter holds no state of its own; all mutable state lives in owner or
 * argument.
 */
package app.chat.actions

import Gh.s0_2
import I.u0_2
import T.B_2
import T.I_2
import T.y_2
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.account.AccountViewModel
import app.auth.flow.StateReducer
import app.chatlist.DispatchLambda
import app.common.IndexedReducer
import app.content.SeenPostTracker
import app.editusername.ResultMapper
import app.email.edit.EditEmailViewModel
import app.email.edit.OpenUpdateEmailVerificationScreen
import app.errors.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.feed.action.OnRemovePostActions
import app.feed.action.OnRemovePostActionsError
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.PostViewModel
import app.feed6.FeedScreenState
import app.feed6.FeedViewModel
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.SuccessReducer
import app.friends2.ResultToStateMapper
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtagScreenState
import app.dto2.InterestListDto
import app.profile.ProfileResultMapper
import app.list.SupportViewModel
import app.support.model.SupportListDto
import app.sync.SyncEventsHandler
import app.sync.model.SyncEvent
import app.ui.state.DefaultStateReducer
import app.userprofile.OpenUserProfileScreen
import app.userprofile.UserProfileViewModel
import blockeduser.BlockedUser
import blockeduser.BlockedUserScreenState
import blockeduser.BlockedUserViewModel
import blockeduser.ReloadData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import result.Err
import result.Ok
import result.Result

/**
 * Adapter that runs the wrapped operation for the given kind.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaAdapter(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : FlowCollector<Any?> {

    /**
     * Emits START to the argument collector only on the first positive count, with the BooleanRef
     * owner recording that it happened, so counts 0, 2, 1, 3 yield a single START; counts of zero
     * or below emit nothing here.
     */
    suspend fun onSubscriptionCount(count: Int): Any? {
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            // The flag is set before emit suspends, so a second positive count arriving meanwhile
            // does not send another START.
            if (!started.element) {
                started.element = true
                (argument as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
        return Unit
    }

    /**
     * Reached from emit for kinds 7, 8 and 14; this method switches on kind again, so kind 14
     * lands in the post-removal else branch.
     */
    suspend fun onResult(result: Result<*>): Any? {
        when (kind) {
            7 -> {
                val viewModel = owner as HashtagSearchViewModel
                when (result) {
                    is Err -> viewModel.reduce(ResultToStateMapper(result, 12))
                    is Ok -> {
                        // Earlier items are kept only when the searched hashtag equals
                        // previousHashtag: with 20 feeds for "cats", a new "cats" page starts from
                        // those 20, while "dogs" starts empty.
                        val feeds = ArrayList<Any?>()
                        if ((viewModel.state.value as SearchHashtagScreenState).previousHashtag == argument as String) {
                            val previousFeeds = (viewModel.state.value as SearchHashtagScreenState).feeds
                            if (previousFeeds != null) {
                                feeds.addAll(previousFeeds)
                            }
                        }
                        // Captured by the state update that runs after the friend states are loaded
                        val results = Ref.ObjectRef<List<FeedResult?>>()
                        // Held in an ObjectRef so the friend-status callback works on this same
                        // mutable list.
                        results.element = (result.value as FeedListDto).results.toMutableList()
                        // Unique positive friend statuses; null results or missing user data map
                        // to 0 and are dropped, so [3, null, 3, 5] gives [3, 5].
                        val friendStatus = results.element
                            .map { it?.actor?.userData?.friendStatus ?: 0 }
                            .distinct()
                            .filterTo(ArrayList()) { it > 0 }
                        // Unique non-empty foreign ids; results without an id contribute an empty
                        // string, which the filter removes.
                        val foreignIds = results.element
                            .map { it?.foreignId ?: "" }
                            .distinct()
                            .filterTo(ArrayList()) { it.isNotEmpty() }
                        // Statuses already present in userFriendStatusMap are not requested again.
                        friendStatus.removeAll((viewModel.state.value as SearchHashtagScreenState).userFriendStatusMap.keys)
                        viewModel.loadFriendStatus(
                            friendStatus,
                            foreignIds,
                            ActionLambda(results, feeds, viewModel, 11)
                        )
                        // Issued right after the friend-status request, without this method
                        // waiting for the kind 11 callback.
                        viewModel.reduce(ActionLambda(feeds, result, argument))
                    }
                }
            }

            // Result of an unblock request for the BlockedUser passed as argument.
            8 -> {
                val blockedUser = argument as BlockedUser
                val viewModel = owner as BlockedUserViewModel
                // On Err the matching state entry is changed in place rather than through reduce;
                // if no entry has the user's id, nothing changes.
                when (result) {
                    is Err -> {
                        (viewModel.state.value as BlockedUserScreenState).blockedUsers
                            .firstOrNull { it.user.id == blockedUser.user.id }
                            ?.hasError = true
                        val failedUser = (viewModel.state.value as BlockedUserScreenState).blockedUsers
                            .firstOrNull { it.user.id == blockedUser.user.id }
                        if (failedUser != null) {
                            failedUser.errorMessage = (result.error as ServerError).reason
                        }
                    }
                    is Ok -> {
                        // The user is dropped from the repository before the reducer runs and
                        // ReloadData is sent, so the reload sees the removal.
                        viewModel.userRepository.removeUser(blockedUser.user.id)
                        viewModel.reduce(IndexedReducer(21))
                        viewModel.sendIntent(ReloadData)
                    }
                }
            }

            else -> {
                // Post removal: the post id comes from argument.
                val postId = argument as String
                val viewModel = owner as PostViewModel
                when (result) {
                    is Err -> viewModel.postSideEffect(
                        OnRemovePostActionsError(postId, (result.error as ApiError).message)
                    )
                    is Ok -> {
                        // Success is posted first, then OnRemovePostActions with the same id, in
                        // that order.
                        viewModel.postSideEffect(OnRemovePostActionsSuccess(postId))
                        viewModel.postSideEffect(OnRemovePostActions(argument))
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The counter goes up before anything else, so it counts an event even when a later step
     * throws.
     */
    suspend fun onEvent(event: SyncEvent): Any? {
        val handler = owner as SyncEventsHandler
        handler.pendingCount.incrementAndGet()
        (argument as s0_2).R()
        handler.beforeSend()
        handler.sender.send(event)
        return Unit
    }

    /**
     * Dispatches each value by kind; any kind not listed, including negatives and values above 15,
     * reaches the account branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: interests are grouped by category, and the list, the argument string and the
            // grouped map go to one reducer.
            0 -> {
                val result = value as Result<*>
                val viewModel = owner as InterestViewModel
                when (result) {
                    is Err -> viewModel.reduce(StateReducer(result, 3))
                    is Ok -> {
                        val interestList = (result.value as InterestListDto).interestList
                        val groupedMap = interestList.groupBy { it.category }
                        viewModel.reduce(ActionLambda(interestList, argument as String, groupedMap, 0))
                    }
                }
            }

            // Kind 1: the owner list holds the currently active interactions; each start is added
            // and each end removes the start it refers to.
            1 -> {
                val interaction = value as Interaction
                val interactions = owner as MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                val flags = argument as u0_2
                // Rebuilt from the whole list on every event, so removing an interaction clears
                // its bit without separate tracking: an active Enter plus Press gives b or c.
                var combined = 0
                interactions.forEach {
                    when (it) {
                        is HoverInteraction.Enter -> combined = combined or flags.b
                        is FocusInteraction.Focus -> combined = combined or flags.a
                        is PressInteraction.Press -> combined = combined or flags.c
                    }
                }
                flags.d.k(combined)
            }

            // Kind 2: forwards to the owner collector; any throwable is stored in the argument ref
            // and then rethrown, so the failure still propagates.
            2 -> {
                try {
                    (owner as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (argument as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            3 -> onSubscriptionCount((value as Number).toInt())

            // Kind 4: animates only when both offsets are specified and their y differs. Current
            // (0,10) with target (5,10) snaps even though x changes.
            4 -> {
                val targetValue = value as Offset
                val animatable = owner as Animatable<Offset, AnimationVector2D>
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (argument as CoroutineScope).launch { animatable.animateTo(targetValue) }
                } else {
                    animatable.snapTo(targetValue)
                }
            }

            // Kind 5: a Press goes to e, Release and Cancel pass their originating press to f, and
            // every other interaction goes to v.b with the scope.
            5 -> {
                val interaction = value as Interaction
                val instance = owner as y_2
                when (interaction) {
                    is PressInteraction.Press -> instance.e(interaction)
                    is PressInteraction.Release -> instance.f(interaction.press)
                    is PressInteraction.Cancel -> instance.f(interaction.press)
                    else -> instance.v.b(interaction, argument as CoroutineScope)
                }
            }

            // Kind 6: press interactions go to S0 at once when P is set, otherwise they are queued
            // in Q.
            6 -> {
                val interaction = value as Interaction
                val node = owner as B_2
                if (interaction is PressInteraction) {
                    if (node.P) {
                        node.S0(interaction)
                    } else {
                        node.Q.add(interaction)
                    }
                } else {
                    var layer = node.M
                    if (layer == null) {
                        layer = I_2(node.I, node.L)
                        Gh.I_2.v(node)
                        node.M = layer
                    }
                    layer.b(interaction, argument as CoroutineScope)
                }
            }

            // Kinds 7, 8 and 14 share onResult, which switches on kind again.
            7 -> onResult(value as Result<*>)

            8 -> onResult(value as Result<*>)

            9 -> onEvent(value as SyncEvent)

            // Kind 10: on success the verification screen opens for the argument string.
            10 -> {
                val result = value as Result<*>
                val viewModel = owner as EditEmailViewModel
                when (result) {
                    is Err -> viewModel.reduce(ResultToStateMapper(result, 24))
                    is Ok -> viewModel.postSideEffect(OpenUpdateEmailVerificationScreen(argument as String))
                }
            }

            // Kind 11: the argument string is passed to the success reducer with variant 0.
            11 -> {
                val result = value as Result<*>
                val viewModel = owner as ForgotPasswordViewModel
                when (result) {
                    is Err -> viewModel.reduce(ResultMapper(result, 3))
                    is Ok -> viewModel.reduce(SuccessReducer(result, argument as String, 0))
                }
            }

            12 -> {
                val result = value as Result<*>
                val viewModel = owner as SupportViewModel
                when (result) {
                    is Err -> viewModel.reduce(ResultMapper(result, 5))
                    is Ok -> {
                        // Null support items are dropped before the list reaches the reducer.
                        val items = (result.value as SupportListDto).items.filterNotNull()
                        viewModel.reduce(DispatchLambda(items, 9, argument as String))
                    }
                }
            }

            // Kind 13: the argument ids are recorded in SeenPostTracker before the result is read,
            // so this happens on success only.
            13 -> {
                val result = value as Result<*>
                val viewModel = owner as FeedViewModel
                when (result) {
                    is Err -> viewModel.reduce(ResultMapper(result, 17))
                    is Ok -> {
                        val foreignIds = argument as List<*>
                        SeenPostTracker.record(foreignIds)
                        val feeds = result.value as List<FeedResult?>
                        val currentFeeds = (viewModel.state.value as FeedScreenState).feeds
                        // A mutable copy of the current feeds, empty when state has none, handed
                        // to the callback with the new page.
                        val previousFeeds = (currentFeeds ?: emptyList()).toMutableList()
                        // Unlike kind 7, statuses already known are not removed, and the foreign
                        // ids come from the argument rather than the results.
                        val friendStatus = feeds
                            .map { it?.actor?.userData?.friendStatus ?: 0 }
                            .distinct()
                            .filterTo(ArrayList()) { it > 0 }
                        viewModel.loadFriendStatus(
                            friendStatus,
                            foreignIds,
                            ActionLambda(feeds, previousFeeds, viewModel, 23)
                        )
                    }
                }
            }

            14 -> onResult(value as Result<*>)

            15 -> {
                val result = value as Result<*>
                val viewModel = owner as UserProfileViewModel
                when (result) {
                    is Ok -> viewModel.postSideEffect(OpenUserProfileScreen(argument as String))
                    is Err -> {
                        // Kind 15: a NotFound error gets its own reducer; other server errors go
                        // through ResultMapper.
                        val error = result.error as ServerError
                        if (error.code == ServerErrorCode.NotFound) {
                            viewModel.reduce(DefaultStateReducer(6))
                        } else {
                            viewModel.reduce(ResultMapper(result, 27))
                        }
                    }
                }
            }

            else -> {
                // Account branch: on success the argument string goes to the same success reducer
                // as kind 11, but with variant 1.
                val result = value as Result<*>
                val viewModel = owner as AccountViewModel
                when (result) {
                    is Err -> viewModel.reduce(ProfileResultMapper(result, 6))
                    is Ok -> viewModel.reduce(SuccessReducer(result, argument as String, 1))
                }
            }
        }
    }
}
