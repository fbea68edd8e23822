/*
 * Turns values emitted by profile-related flows into ProfileViewModel updates, side effects and
 * refresh requests. emit dispatches on caseId. Case 0 sorts live social events by type. Cases 1–5
 * and the fallback react to request results. Case 6 rebuilds profile state from a loaded profile
 * through handleUpdate. Most outcomes reach store.updateState as reducer objects; others go to
 * handleFeedAction, setRefreshRequired, sendEffect, processFeedUpdate or the user repository.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.block.BlockEvent
import app.chat.ChatOpened
import app.events.EventReducerLambda
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import app.friend.FeedAction
import app.friendship.FriendAdded
import app.friendship.FriendRemoved
import app.media.MediaEvent
import app.post.PostCreated
import app.post.PostDeleted
import app.post.PostUpdated
import app.profile.dto.ContactDto
import app.profile.dto.FriendDto
import app.profile.dto.FriendRequestDto
import app.dto3.ProfileDto
import app.dto3.SocialDto
import app.dto3.SocialTypeWiseDto
import app.auth.StateReducerLambda
import app.report.ReportEvent
import app.settings.SettingsDto
import app.settings.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Err
import result.Ok
import result.Result

// One collector shared by several flows; caseId selects how an emitted value is handled.
class SocialEventHandler(
    private val store: ProfileViewModel,
    private val caseId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A caseId outside 0–6 falls into the settings branch at the end and does not raise an
        // error.
        when (caseId) {
            0 -> emitSocial(value)

            // Cases 1–3 share one shape: an Err goes to a failure reducer, and anything else,
            // including null, triggers that case's FeedAction.
            1 -> {
                if (value is Err) {
                    store.updateState(StateReducerLambda(value, 23))
                } else {
                    store.handleFeedAction(FeedAction.FRIENDS)
                }
            }

            2 -> {
                if (value is Err) {
                    store.updateState(StateReducerLambda(value, 24))
                } else {
                    store.handleFeedAction(FeedAction.REQUEST_SENT)
                }
            }

            3 -> {
                if (value is Err) {
                    store.updateState(StateReducerLambda(value, 26))
                } else {
                    store.handleFeedAction(FeedAction.NO_FRIEND)
                }
            }

            // Only Err and Ok are handled here; null or any other value is ignored.
            4 -> {
                if (value is Err) {
                    store.updateState(StateReducerLambda(value, 27))
                } else if (value is Ok) {
                    // The Ok payload may be null. In that case the friend-status rewrite is
                    // skipped, but processFeedUpdate still runs with null.
                    val feedResult = value.value as FeedResult?
                    if (feedResult != null) {
                        val userDetails = UserDetails.withFriendStatus(
                            feedResult.actor.userData,
                            "PROCESSING"
                        )
                        feedResult.actor = Actor.withUserData(feedResult.actor, userDetails)
                    }
                    // The update is launched rather than awaited, so emit returns before
                    // processFeedUpdate finishes.
                    store.viewModelScope.launch {
                        store.processFeedUpdate(feedResult)
                    }
                }
            }

            // Any non-Err value, including Ok or null, goes to the reducer; errors are dropped.
            5 -> {
                if (value !is Err) {
                    store.updateState(StateReducerLambda(value, 28))
                }
            }

            // A value that is not a Result throws ClassCastException here.
            6 -> handleUpdate(value as Result<*>)

            else -> {
                if (value is Err) {
                    store.updateState(FailureLambda(value, 1))
                } else if (value is Ok) {
                    // Expects an Ok wrapping an Ok wrapping a SettingsDto. Only code == true posts
                    // the click reducer; any other value of code does nothing.
                    val settings = (value.value as Ok).value as SettingsDto
                    if (settings.code == true) {
                        store.updateState(ClickLambda(23))
                    }
                }
            }
        }
    }

    /**
     * Branches are tried in order and only the first match runs; a value matching no branch is
     * ignored.
     */
    private suspend fun emitSocial(value: Any?) {
        when {
            // Friend changes, social and contact updates, both list kinds and RefreshProfile also
            // mark the store as needing a refresh.
            value is FriendAdded -> {
                store.updateState(EventReducerLambda(value, 11))
                store.setRefreshRequired(true)
            }
            value is FriendRemoved -> {
                store.updateState(EventReducerLambda(value, 27))
                store.setRefreshRequired(true)
            }
            value is BlockEvent -> store.updateState(EventReducerLambda(value, 12))
            // A report without a reason is passed on as a click, not as a report event.
            value is ReportEvent -> {
                if (value.reason == null) {
                    store.updateState(ClickLambda(5))
                } else {
                    store.updateState(EventReducerLambda(value, 13))
                }
            }
            value is SocialDto -> {
                store.updateState(EventReducerLambda(value, 14))
                store.setRefreshRequired(true)
            }
            value is MediaEvent -> store.updateState(EventReducerLambda(value, 15))
            value is ContactDto -> {
                store.updateState(EventReducerLambda(value, 16))
                store.setRefreshRequired(true)
            }
            value is SettingsEvent -> store.updateState(EventReducerLambda(value, 17))
            // all() is true for an empty list, so an empty list always lands here and never
            // reaches the request branch below; a list mixing both DTO types matches neither
            // branch.
            value is List<*> && value.all { it is FriendDto } -> {
                store.updateState(EventReducerLambda(value, 18))
                store.setRefreshRequired(true)
            }
            value is List<*> && value.all { it is FriendRequestDto } -> {
                store.updateState(EventReducerLambda(value, 19))
                store.setRefreshRequired(true)
            }
            value is PostCreated -> store.updateState(EventReducerLambda(value, 20))
            value is PostUpdated -> store.updateState(EventReducerLambda(value, 21))
            value is RefreshProfile -> store.setRefreshRequired(true)
            value is PostDeleted -> {
                // A deletion with an empty post id is dropped.
                if (value.postId.isNotEmpty()) {
                    store.updateState(EventReducerLambda(value, 22))
                }
            }
            value is ProfileUpdated -> store.updateState(EventReducerLambda(value, 23))
            value is AvatarUpdated -> store.updateState(EventReducerLambda(value, 24))
            value is BioUpdated -> store.updateState(EventReducerLambda(value, 25))
            value is NameUpdated -> store.updateState(EventReducerLambda(value, 26))
            value is ChatOpened -> store.sendEffect(OpenChat(value.chatId))
        }
    }

    /**
     * Also reached from case 6. An Err posts the failure reducer and returns before any repository
     * write.
     */
    suspend fun handleUpdate(result: Result<*>) {
        if (result is Err) {
            store.updateState(FailureLambda(result, 0))
            return
        }
        // Requires an Ok wrapping an Ok wrapping a ProfileDto, the same shape ProfileStateUpdate
        // reads again.
        val profileDto = ((result as Ok).value as Ok).value as ProfileDto
        val user = profileDto.user
        // Saves true only when a user exists and its flag is exactly true; a missing user saves
        // false.
        store.userRepository.saveFriendRequestStatus(user?.friendRequestStatus == true)
        // True when any of the four friend or request lists has an entry, for example one sent
        // request and nothing else.
        val hasPendingRequest = user != null && listOf(
            user.friends,
            user.receivedRequests,
            user.sentRequests,
            user.pendingRequests
        ).any { it.isNotEmpty() }
        val contact = user?.contact
        // Both phone and email must be non-empty, so a contact with only a phone counts as no
        // contact.
        val hasContact = contact != null && !contact.phone.isNullOrEmpty() && !contact.email.isNullOrEmpty()
        val socialList = ArrayList<Any>()
        val social = user?.social
        // Instagram is checked before tiktok, and a null or empty handle is skipped. For example,
        // instagram "a" with tiktok "" gives one entry, so hasSocialLinks is true.
        if (social != null) {
            if (!social.instagram.isNullOrEmpty()) {
                socialList.add(SocialTypeWiseDto("instagram", social.instagram))
            }
            if (!social.tiktok.isNullOrEmpty()) {
                socialList.add(SocialTypeWiseDto("tiktok", social.tiktok))
            }
        }
        store.updateState(
            ProfileStateUpdate(
                result = result,
                hasPendingRequest = hasPendingRequest,
                hasSocialLinks = !socialList.isEmpty(),
                hasContact = hasContact,
                profile = user,
                socialList = socialList
            )
        )
    }
}
