/*
 * Packs many small screen and data callbacks into one function class. Each instance captures two
 * objects, value and extra, when it is built; when invoked with one argument, it runs the branch
 * that its mode selects. Most branches forward a typed intent or event to a captured handler,
 * return a copied state object, or update Compose state holders. Others score a fuzzy search
 * match, drive the audio player's track list and playback, or pass a continuation to a repository
 * collector. The class keeps nothing between calls beyond the captured objects, so each mode must
 * be paired with the exact value and extra classes its branch casts to.
 */
package app.chat.actions

import app.feed.model.PostCommentDto

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.aboutyou.AboutYouState
import app.aboutyou.SelectIamTypeIntent as AboutYouSelectIamTypeIntent
import app.attachment.picker.SelectDefaultBanner
import app.audio.AudioPlayerImpl
import app.audio.PlayerState
import app.audio.ProgressData
import app.audio.TrackInfo
import app.audio.TrackState
import app.banner.DefaultBannerDto
import app.channel.ChannelReadMarker
import app.chat.reactions.ReactionsMenuState
import app.chat.ui2.AttachmentItemContent
import io.getstream.result.extractCause
import app.command.data.CommandQuery
import app.command.data.CommandRepository
import app.coroutines.HandlerHolder
import app.dto.IceBreakerEditDto
import app.editname.EditNameScreenState
import app.editname.EnterNameEvent
import app.email.edit.EditEmailScreenState
import app.email.edit.OnEmailValueChange
import app.events.UnreadCountsEvent
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.chat.ui2.HashtagSearchViewModel
import app.lock.LockWaiter
import kotlinx.coroutines.sync.Mutex as OwnedLock
import app.login.EnterEmail
import app.login.LoginState
import app.login2.EnterEmail as RegistrationEnterEmail
import app.login2.RegistrationState
import app.member.data.MemberRepository
import app.messages.ReactionEvent
import result.Ok as Success
import app.notification.ClickOnReactionCommentNotification
import app.notification.dto.NotificationDto
import app.preference.ChoosePreferenceState
import app.preference.IAmOptions
import app.preference.SelectIamType as SelectIamTypeIntent
import app.profile.ProfileState
import app.profile.ProfileViewModel
import profile.edit.EditProfileState
import profile.edit.ProfileEditViewModel as EditProfileViewModel
import app.profile.image.DefaultBannerItemContent
import app.profile.image.ProfileImageScreenState
import app.pronoun.EnterSearch
import app.pronoun.PronounScreenState
import app.search.GetSearchResult
import app.search.SearchViewModel
import app.search.distance.DistanceMeasurer
import app.search.distance.DistanceResult
import app.shared.util.collectAndEmit
import app.shared.util.collectMembersAndEmit
import app.sync2.SyncItemTask
import app.sync2.TabNavigatorHolder
import io.getstream.result.Error as StreamError
import app.ui.options.Option
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch
import app.chat.actions.InterestState as SearchBarState
import app.chat.ui2.searchInterests
import app.aboutyou.IamOptionName
import app.auth.flow.IntentAdapter
import app.sync2.SyncItem

// One function object shared by many screen callbacks; [mode] selects the callback body.
class ActionLambda(@JvmField val value: Any?, @JvmField val mode: Int, @JvmField val extra: Any?) : (Any?) -> Any? {

    /**
     * Takes the captured callback second and the extra object first, and reorders them into the
     * primary constructor's value and extra slots; mode passes through unchanged.
     */
    constructor(extra: Any?, callback: (Any?) -> Any?, mode: Int) : this(callback, mode, extra)

    /**
     * The casts to generic types (List, MutableState, function types) are not checked against
     * their type arguments, so a list of the wrong element type passes its cast and only fails
     * later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // value and extra come from construction and p1 from each call. The chosen branch's last
        // expression is returned: Unit for branches that only cause side effects, and a new state
        // or result object for the rest. An object of the wrong class throws ClassCastException at
        // its cast.
        val result: Any? = when (mode) {
            0 -> {
                val onIntent = value as (Any?) -> Unit
                val state = extra as SearchBarState
                // p1 is ignored; the search text is read from the state captured when this lambda
                // was built, not from the screen's current state.
                onIntent(EnterSearchIntent(state.enteredText))
            }
            1 -> {
                val enteredText = p1 as String
                val state = extra as LoginState
                val onIntent = value as (Any?) -> Unit
                // The comparison is against the captured state, so an intent is sent only when the
                // typed text differs from the email stored there; retyping the stored value sends
                // nothing.
                if (state.email != enteredText) {
                    onIntent(EnterEmail(enteredText))
                }
                Unit
            }
            2 -> {
                val onIntent = value as (Any?) -> Unit
                val notificationDto = extra as NotificationDto
                // Only the first notification item is read; an empty items list, or a null data,
                // items or actor, falls back to an empty feed id.
                val feedId = notificationDto.data?.items?.firstOrNull()?.actor?.feedId ?: ""
                onIntent(ClickOnReactionCommentNotification(feedId))
            }
            3 -> {
                (value as HandlerHolder).handler.removeCallbacks(extra as Runnable)
                Unit
            }
            4 -> {
                val measurer = value as DistanceMeasurer
                val formattedQuery = extra as String
                val target = measurer.target(p1)
                // The skip test uses the raw target's length, while matching below uses the
                // normalized text. For example, query "abcd" against target "abc" yields
                // Int.MAX_VALUE, the largest possible distance.
                if (target.isEmpty() || formattedQuery.length > target.length) {
                    val logger = measurer.logger.value
                    if (logger.filter.isLoggable(1, logger.tag)) {
                        logger.sink.log(1, logger.tag, "[measureDistance] #skip; target: \"$target\", formattedQuery: \"$formattedQuery\"", null)
                    }
                    DistanceResult(p1, Int.MAX_VALUE)
                } else {
                    var subQuery = measurer.normalizer.normalize(target)

                    // A case-insensitive substring hit wins outright: query "cat" against a
                    // normalized target "Category" yields 0.
                    val distance = if (subQuery.contains(formattedQuery, ignoreCase = true)) {
                        0
                    } else {
                        // Otherwise, only the target's prefix of the query's length is compared,
                        // so the query is scored against how the target starts; a normalized
                        // target shorter than the query stays whole.
                        if (subQuery.length > formattedQuery.length) {
                            subQuery = subQuery.substring(0, formattedQuery.length)
                        }

                        // This equality and the edit distance below are case-sensitive, unlike the
                        // contains test above.
                        if (formattedQuery == subQuery) {
                            0
                        } else {
                            if (formattedQuery.isEmpty()) {
                                subQuery.length
                            } else if (subQuery.isEmpty()) {
                                // Reached when normalization returns an empty string; the distance
                                // is then the full query length.
                                formattedQuery.length
                            } else {
                                // Levenshtein distance between the query and the (shortened) target
                                var previousRow = IntArray(formattedQuery.length + 1)
                                var currentRow = IntArray(formattedQuery.length + 1)

                                for (j in 0..formattedQuery.length) {
                                    previousRow[j] = j
                                }

                                for (i in 1..subQuery.length) {
                                    // Column 0 is i, the cost of deleting the first i target
                                    // characters.
                                    currentRow[0] = i

                                    for (j in 1..formattedQuery.length) {
                                        val insertionCost = previousRow[j] + 1
                                        val deletionCost = currentRow[j - 1] + 1
                                        val substitutionCost = previousRow[j - 1] + if (formattedQuery[j - 1] == subQuery[i - 1]) 0 else 1

                                        currentRow[j] = minOf(insertionCost, deletionCost, substitutionCost)
                                    }

                                    // Swapping reuses both arrays instead of allocating new ones;
                                    // after the final swap, previousRow holds the last computed
                                    // row.
                                    val temp = previousRow
                                    previousRow = currentRow
                                    currentRow = temp
                                }

                                // Example: query "dog" and target "dug street" are not contained
                                // in each other, the prefix becomes "dug", and one substitution
                                // gives distance 1.
                                previousRow[formattedQuery.length]
                            }
                        }
                    }
                    DistanceResult(p1, distance)
                }
            }
            5 -> {
                val state = p1 as ChoosePreferenceState
                val intent = extra as SelectIamTypeIntent
                val iAmOptions = value as IAmOptions
                // Only the flag whose label equals intent.value exactly is flipped, and the other
                // two are copied. "Disabled" flips disabled either way; any other string,
                // including a different letter case, leaves all three flags as they were. The
                // flags come from the captured value, not from p1's own options.
                state.copy(
                    iAmOptions = iAmOptions.copy(
                        neurodivergent = if (intent.value == "Neurodivergent") !iAmOptions.neurodivergent else iAmOptions.neurodivergent,
                        chronicallyIll = if (intent.value == "Chronically ill") !iAmOptions.chronicallyIll else iAmOptions.chronicallyIll,
                        disabled = if (intent.value == "Disabled") !iAmOptions.disabled else iAmOptions.disabled,
                    )
                )
            }
            6 -> {
                val enteredText = p1 as String
                val state = extra as RegistrationState
                val onIntent = value as (Any?) -> Unit
                if (state.email != enteredText) {
                    onIntent(RegistrationEnterEmail(enteredText))
                }
                Unit
            }
            7 -> {
                val error = p1 as StreamError
                val readMarker = value as ChannelReadMarker
                val channelId = extra as String
                // This error callback for marking a channel read only logs the message and the
                // extracted cause, then returns Unit without retrying.
                val logger = readMarker.logger
                if (logger.filter.isLoggable(5, logger.tag)) {
                    logger.sink.log(5, logger.tag, "Could not mark cid: $channelId as read. Error message: ${error.message}. Cause: ${error.extractCause()}", null)
                }
                Unit
            }
            8 -> {
                (value as OwnedLock).unlock((extra as LockWaiter).owner)
                Unit
            }
            9 -> {
                val state = p1 as AboutYouState
                val intent = extra as AboutYouSelectIamTypeIntent
                val iAmOptions = value as IAmOptions

                // The same toggle as mode 5, but matched on the enum option name instead of a
                // label string.
                state.copy(
                    iAmOptions = iAmOptions.copy(
                        neurodivergent = if (intent.optionName == IamOptionName.NEURODIVERGENT) !iAmOptions.neurodivergent else iAmOptions.neurodivergent,
                        chronicallyIll = if (intent.optionName == IamOptionName.CHRONICALLY_ILL) !iAmOptions.chronicallyIll else iAmOptions.chronicallyIll,
                        disabled = if (intent.optionName == IamOptionName.DISABLED) !iAmOptions.disabled else iAmOptions.disabled,
                    )
                )
            }
            10 -> {
                val onIntent = value as (Any?) -> Unit
                onIntent(SelectDefaultBanner(extra as DefaultBannerDto))
            }
            11 -> {
                (value as CommandRepository).collectAndEmit(extra as CommandQuery, p1 as Continuation<Any?>)
            }
            12 -> {
                val state = p1 as EditProfileState
                val viewModel = value as EditProfileViewModel
                // extra must be a Success whose value is another Success wrapping an
                // IceBreakerEditDto, or a cast throws. If the view model has no profile, the
                // copied state gets a null profile.
                val editResult = extra as Success<*>
                state.copy(
                    welnetixUserProfileDto = viewModel.profile?.copy(
                        iceBreakerPrompts = ((editResult.value as Success<*>).value as IceBreakerEditDto).iceBreakerPromptList
                    )
                )
            }
            13 -> {
                val tabs = value as List<SyncItem>
                val navigator = extra as TabNavigatorHolder
                // p1 is ignored; each call builds a new SyncItemTask from the captured tabs and
                // navigator.
                SyncItemTask(tabs, navigator)
            }
            14 -> {
                val state = p1 as ProfileState
                val userFeedDerived = (value as Ref.ObjectRef<*>).element as Iterable<FeedResult?>
                // The feed list is read from the captured ref's element at call time, so writes to
                // that ref before the call are seen. distinctBy keeps the first entry per id; all
                // null entries share the null key, so only the first one survives.
                val distinctFeeds = userFeedDerived.distinctBy { it?.id }

                // Example: a next cursor of null, "" or "  " makes isNextPageAvailable false, and
                // any non-blank cursor makes it true.
                val nextCursorPageUrl = (((extra as Success<*>).value as Success<*>).value as FeedListDto).next

                state.copy(
                    isLoading = false,
                    loadMore = false,
                    isPushPullRefresh = false,
                    isNextPageAvailable = !nextCursorPageUrl.isNullOrBlank(),
                    userFeeds = distinctFeeds,
                )
            }
            15 -> {
                val state = p1 as ProfileState
                // Feeds are read from the view model's current state rather than from p1, and a
                // null list counts as empty.
                val userFeeds = (value as ProfileViewModel).state.value.userFeeds.orEmpty().toMutableList()
                val currentFilteredList = extra as List<FeedResult?>

                // removeAll drops every element equal to any entry of the filtered list, so
                // repeated copies of a removed feed go too; distinctBy then collapses any
                // remaining repeats by id.
                userFeeds.removeAll(currentFilteredList)

                state.copy(userFeeds = userFeeds.distinctBy { it?.id })
            }
            16 -> {
                (value as MemberRepository).collectMembersAndEmit(extra as List<Any?>, p1 as Continuation<Any?>)
            }
            17 -> {
                val reactionType = p1 as String
                val onReactionClick = value as (Any?) -> Unit
                (extra as ReactionsMenuState).visibleState.value = false
                onReactionClick(reactionType)
            }
            18 -> {
                val lazyGridScope = p1 as LazyGridScope
                val state = extra as ProfileImageScreenState
                val onIntent = value as IntentAdapter
                val defaultBanners = state.listOfDefaultProfileImageDto

                // One grid cell per default banner; each cell's content gets the whole banner
                // list, the state and the intent adapter.
                lazyGridScope.items(defaultBanners.size, itemContent = DefaultBannerItemContent(defaultBanners, state, onIntent))
            }
            19 -> {
                val progressData = p1 as ProgressData
                val trackProgress = value as MutableFloatState
                val durationText = extra as MutableState<String>

                trackProgress.floatValue = progressData.progress
                // Minutes and seconds both wrap at 60, and hours are dropped: 125000 ms gives
                // "02:05", and 3725000 ms also gives "02:05".
                val durationMs = progressData.currentPosition.milliseconds

                val durationSecText = (durationMs.inWholeSeconds % 60).toString().padStart(2, '0')
                val durationMinText = (durationMs.inWholeMinutes % 60).toString().padStart(2, '0')
                durationText.value = "$durationMinText:$durationSecText"
                Unit
            }
            20 -> {
                val audioTrack = p1 as Attachment
                val audioPlayer = value as AudioPlayerImpl
                val audioTracks = extra as List<Attachment>

                val clearLogger = audioPlayer.logger
                if (clearLogger.filter.isLoggable(3, clearLogger.tag)) {
                    clearLogger.sink.log(3, clearLogger.tag, "[clearTracks] no args", null)
                }
                // The player's registry is emptied and rebuilt from the captured list on every
                // tap, so tracks from an earlier list never remain.
                val trackedHashes = audioPlayer.trackedHashes
                trackedHashes.clear()
                val tracks = audioPlayer.tracks
                tracks.clear()

                audioTracks.forEachIndexed { index, attachment ->
                    val sourceUrl = attachment.assetUrl!!
                    val audioHash = attachment.hashCode()
                    val registerLogger = audioPlayer.logger
                    if (registerLogger.filter.isLoggable(3, registerLogger.tag)) {
                        registerLogger.sink.log(3, registerLogger.tag, "[registerTrack] audioHash: $audioHash, position: $index, sourceUrl.hash: ${sourceUrl.hashCode()}", null)
                    }

                    // Tracks are keyed by the attachment's hashCode, so two attachments with equal
                    // hashes register once, at the first one's position. Sorting after each add
                    // keeps the list in TrackInfo's own order.
                    if (!trackedHashes.contains(audioHash)) {
                        trackedHashes.add(audioHash)
                        tracks.add(TrackInfo(sourceUrl, audioHash, index))
                        tracks.sort()
                    }
                }

                // A tapped attachment without an assetUrl starts nothing, though the list above
                // was still rebuilt; the branch returns Unit.
                val sourceUrl = audioTrack.assetUrl
                if (sourceUrl != null) {
                    val audioHash = audioTrack.hashCode()
                    val playLogger = audioPlayer.logger
                    if (playLogger.filter.isLoggable(3, playLogger.tag)) {
                        playLogger.sink.log(3, playLogger.tag, "[play] audioHash: $audioHash, sourceUrl.hash: ${sourceUrl.hashCode()}", null)
                    }

                    val currentAudioHash = audioPlayer.currentAudioHash
                    // A different track releases the current one, then starts the new one. Tapping
                    // the current track instead acts on the player state below.
                    if (audioHash != currentAudioHash) {
                        audioPlayer.releaseTrack(currentAudioHash)
                        audioPlayer.startTrackTranscription(audioHash, sourceUrl, true)
                    } else {
                        val stateLogger = audioPlayer.logger
                        if (stateLogger.filter.isLoggable(1, stateLogger.tag)) {
                            stateLogger.sink.log(1, stateLogger.tag, "[play] currentAudioHash: ${audioPlayer.currentAudioHash}, playerState: ${audioPlayer.playerState}", null)
                        }

                        // Dispatches on the position of the current state in PlayerState
                        when (audioPlayer.playerState.ordinal) {
                            0 -> audioPlayer.startTrackTranscription(audioHash, sourceUrl, true)
                            1 -> {}
                            2, 3 -> audioPlayer.resume()
                            4 -> {
                                val pauseLogger = audioPlayer.logger
                                if (pauseLogger.filter.isLoggable(2, pauseLogger.tag)) {
                                    pauseLogger.sink.log(2, pauseLogger.tag, "[pause] playerState: ${audioPlayer.playerState}, currentAudioHash: ${audioPlayer.currentAudioHash}", null)
                                }

                                // Pausing happens only in the PLAYING state. The playback position
                                // is saved under the current hash before the player and track are
                                // marked paused and listeners are notified.
                                if (audioPlayer.playerState == PlayerState.PLAYING) {
                                    val playerHolder = audioPlayer.playerHolder
                                    playerHolder.player().pause()
                                    audioPlayer.positions.put(audioPlayer.currentAudioHash, playerHolder.player().currentPosition)
                                    audioPlayer.playerState = PlayerState.PAUSE
                                    audioPlayer.setTrackState(audioPlayer.currentAudioHash, TrackState.PAUSE)
                                    audioPlayer.notifyChanged()
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            21 -> {
                val lazyListScope = p1 as LazyListScope
                val attachments = extra as List<Attachment>
                val onAttachmentRemoved = value as (Any?) -> Unit

                // One lazy list item per attachment, each given the same removal callback.
                lazyListScope.items(attachments) { attachment ->
                    AttachmentItemContent(attachment, onAttachmentRemoved)
                }
            }
            22 -> {
                val onIntent = value as (Any?) -> Unit
                val state = extra as PronounScreenState
                // As in mode 0, p1 is ignored and the captured state's text is sent.
                onIntent(EnterSearch(state.enteredText))
            }
            23 -> {
                val text = p1 as String
                val viewModel = value as SearchViewModel
                val searchText = extra as MutableState<String>
                // The text holder is updated first, so the search intent carries the new text.
                searchText.value = text
                viewModel.sendIntent(GetSearchResult(searchText.value))
                Unit
            }
            24 -> {
                // p1 must be a Map of post id to count. commentCounts turns each key into a string
                // id and each count into a double, with 0.0 when the count does not parse: 3
                // becomes 3.0 and "abc" becomes 0.0.
                val results = commentCounts(p1)
                val viewModel = value as SearchViewModel
                val source = extra
                // Launching in viewModelScope lets the refresh run after this callback returns; it
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.refreshPosts(source, results)
                }
                Unit
            }
            25 -> {
                val results = commentCounts(p1)
                val viewModel = value as HashtagSearchViewModel
                val source = extra
                viewModel.viewModelScope.launch {
                    // The same conversion and launch as mode 24, feeding the hashtag interest
                    // search instead of the post refresh.
                    viewModel.searchInterests(source, results)
                }
                Unit
            }
            26 -> {
                val event = p1 as UnreadCountsEvent
                (value as Ref.IntRef).element = event.totalUnreadCount
                (extra as Ref.IntRef).element = event.channelUnreadCount
                Unit
            }
            27 -> {
                val enteredText = p1 as String
                val state = extra as EditEmailScreenState
                val onIntent = value as (Any?) -> Unit
                // The same change guard as the login email modes, checked against the edit
                // screen's enteredEmail.
                if (state.enteredEmail != enteredText) {
                    onIntent(OnEmailValueChange(enteredText))
                }
                Unit
            }
            28 -> {
                val enteredText = p1 as String
                val state = extra as EditNameScreenState
                val onIntent = value as (Any?) -> Unit
                // The same guard for names: EnterNameEvent is sent only when the text differs from
                // the captured enteredName.
                if (state.enteredName != enteredText) {
                    onIntent(EnterNameEvent(enteredText))
                }
                Unit
            }
            else -> {
                // Any mode not matched above, including negative values and values above 28, lands
                // here. The chosen option's label becomes the reaction type on the captured
                // message, and the reaction is built with that message's id.
                val option = p1 as Option
                val onMessageAction = value as (Any?) -> Unit
                val message = extra as Message
                onMessageAction(
                    ReactionEvent(
                        Reaction(messageId = message.id, type = option.label),
                        message
                    )
                )
            }
        }
        return result
    }
}

/** The comment counts the user channel answers with (post id to count), as the posts' comment entries. */
private fun commentCounts(counts: Any?): List<PostCommentDto> =
    (counts as Map<*, *>).map { (postId, count) -> PostCommentDto(activity_id = postId.toString(), count = count.toString().toDoubleOrNull() ?: 0.0, reacted_by = "") }
