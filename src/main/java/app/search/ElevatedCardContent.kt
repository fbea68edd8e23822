/*
 * Renders one feed post as a card inside a column. Each call reads a nullable FeedResult and
 * flattens its author, text, images, reactions and timestamp into plain values, with a default for
 * every missing field. It then hands them, with callbacks, to ButtonKt.PostCard. Three handlers
 * that wrap stateHolder are cached in the composition, so their groups must be read in the same
 * order on every pass. The variant field picks between two branches that build the same card under
 * different group keys.
 */
package app.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.common.IntentHandler
import app.common.TypeUtils
import app.feed.action.PostActionsState
import app.feed.model.FeedResult
import ui.ButtonKt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Column-scoped content lambda for a post card. All constructor values are vals read on every
 * composition, so changing the post, the selected key or the padding needs a new instance. When
 * cardData is null, every derived value falls back to an empty string, zero, an empty list, false
 * or null.
 */
class ElevatedCardContent(
    val cardData: FeedResult?,
    val selectedKey: String?,
    val paddingX: Float,
    val paddingY: Float,
    val stateHolder: IntentHandler,
    val filters: PostActionsState,
    val changed: Function1<FeedResult?, Unit>,
    val contentState: IntentHandler,
    val variant: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Called by the Compose runtime with the receiver scope, the active Composer and the change
     * bitmask; the card is drawn only through PostCard.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changedFlags: Int) {
        // Zero takes the first branch; every other value, negative ones included, takes the else
        // branch.
        when (variant) {
            0 -> {
                // Nothing changed since the last composition: skip the card body
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A missing status is replaced with the fixed text "No spoons to give" before
                    // TypeUtils parses it, while zenlaTixText below reads the same field with an
                    // empty default.
                    val commentState = TypeUtils.parseStatus(
                        cardData?.actor?.userData?.spSpoonStatusspoonStatus ?: "No spoons to give"
                    )
                    val username = cardData?.actor?.userData?.spNamefirstName ?: ""
                    val userTitle = cardData?.actor?.userData?.spUsernameusername ?: ""
                    val zenlaTix = cardData?.actor?.userData?.spSpoonStatuspowerLevel.toString()
                    val zenlaTixText = cardData?.actor?.userData?.spSpoonStatusspoonStatus ?: ""
                    val userImage = cardData?.actor?.userData?.spImageUrl ?: ""
                    val mainText = cardData?.text ?: ""
                    val numberOfReaction = cardData?.reactionCount ?: 0
                    // Only reaction kinds with a positive count are kept, so counts {like=3,
                    // love=0} leave [like], which then goes through Yf.M_2.o0; a null map gives an
                    // empty list.
                    val allReaction = cardData?.reactionCounts?.filter { it.value > 0 }?.keys
                        ?.let { Yf.M_2.o0(it.distinct()) } ?: emptyList()
                    // Collects who reacted, leaving out the "comment" bucket and dropping null
                    // names and duplicates: {like=[alice, bob], love=[alice], comment=[carol]}
                    // gives [alice, bob].
                    val reactedUsernames = cardData?.reactions?.filter { it.key != "comment" }?.values
                        ?.flatMap { reactionList -> reactionList.map { it?.user?.userData?.spUsernameusername } }
                        ?.filterNotNull()?.distinct() ?: emptyList()
                    // True only when a key is selected and that key's list has more than one
                    // entry: with selectedKey like, {like=[a, b]} gives true and {like=[a]} gives
                    // false.
                    val shouldShowFilterSelected = cardData?.reactions
                        ?.any { it.value.size > 1 && (selectedKey != null && (it.key == selectedKey)) } ?: false
                    // The user's own choice is the kind of the first reaction in the first bucket
                    // of ownReactions; any later entries are ignored.
                    val currentUserChoice = cardData?.ownReactions?.values?.firstOrNull()?.firstOrNull()?.kind
                    val visibleTo = cardData?.visibleTo
                    val foreignId = cardData?.foreignId
                    // Comparing with == true turns a null id or a null loading set into false, so
                    // the flag is set only when the set holds this post's foreignId.
                    val isLoading =
                        cardData?.foreignId?.let { filters.friendRequestPostLoading?.contains(it) } == true
                    // A non-empty images list wins and keeps one slot per image, with "" for a
                    // null entry or URL: a two-image post with one missing URL gives [url, ""].
                    // Otherwise the single imageUrl is used only if it is non-empty.
                    val picsDataDimen = (if (!cardData?.images.isNullOrEmpty()) {
                        cardData?.images?.map { it?.imageUrl ?: "" }
                    } else {
                        cardData?.imageUrl?.let { if (it.isNotEmpty()) listOf(it) else emptyList() }
                    }) ?: emptyList()
                    // With images present, this list has one entry per image, just like the URL
                    // list. In the single-image fallback, a dimension is kept even when it is an
                    // empty string, unlike the URL.
                    val picsDimensions = (if (!cardData?.images.isNullOrEmpty()) {
                        cardData?.images?.map { it?.imageDimension ?: "" }
                    } else {
                        cardData?.imageDimension?.let { listOf(it) }
                    }) ?: emptyList()
                    val postedTime = cardData?.time
                    // The time is read as UTC in a pattern with milliseconds. A null time or text
                    // in another shape throws, the trace is printed and date becomes null.
                    val date: Date? = try {
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        format.parse(postedTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Fall back to the current time when the timestamp can't be parsed
                    val feedTimeStamp = date ?: Date()

                    // changed(stateHolder) is true when the handler differs from the last pass,
                    // and rememberedValue is Composer.Empty on the first pass. Only in those cases
                    // is a new lambda stored, so otherwise PostCard receives the same instance.
                    composer.startReplaceGroup(1759024829)
                    val acceptChanged = composer.changed(stateHolder)
                    var acceptValue = composer.rememberedValue()
                    if (acceptChanged || acceptValue == Composer.Empty) {
                        acceptValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(acceptValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFriendRequestAccepted = acceptValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // Second cached handler, in its own group; the groups must open and close in
                    // this order on every pass, because remembered slots are matched by position.
                    composer.startReplaceGroup(1759036669)
                    val profileChanged = composer.changed(stateHolder)
                    var profileValue = composer.rememberedValue()
                    if (profileChanged || profileValue == Composer.Empty) {
                        profileValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(profileValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpenProfile = profileValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // Third cached handler, built the same way; all three pass their argument
                    // unchanged to stateHolder.
                    composer.startReplaceGroup(1759008590)
                    val reactionChanged = composer.changed(stateHolder)
                    var reactionValue = composer.rememberedValue()
                    if (reactionChanged || reactionValue == Composer.Empty) {
                        reactionValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(reactionValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onReactionClicked = reactionValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // Nine inline callbacks follow the fixed flags: seven send this post to
                    // stateHolder, one to changed and one to contentState. Unlike the three cached
                    // handlers, these are created anew on every composition.
                    ButtonKt.PostCard(
                        commentState, username, userTitle, zenlaTix, zenlaTixText, mainText,
                        picsDataDimen, picsDimensions, allReaction, reactedUsernames, selectedKey,
                        shouldShowFilterSelected, currentUserChoice, visibleTo, numberOfReaction,
                        paddingX, paddingY, userImage, foreignId, false,
                        false, isLoading, false, feedTimeStamp, false,
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { changed(cardData) },
                        { contentState(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        onFriendRequestAccepted, onOpenProfile, onReactionClicked,
                        composer, 1226833920, 0, 4096, 0, 22544384
                    )
                }
            }

            else -> {
                // Nothing changed since the last composition: skip the card body
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    // Ends the group without recording new content, so the card from the previous
                    // pass stays as it was.
                    composer.skipToGroupEnd()
                } else {
                    // From here on, values are derived exactly as in the zero branch, with the
                    // same defaults for a null cardData.
                    val commentState = TypeUtils.parseStatus(
                        cardData?.actor?.userData?.spSpoonStatusspoonStatus ?: "No spoons to give"
                    )
                    val username = cardData?.actor?.userData?.spNamefirstName ?: ""
                    val userTitle = cardData?.actor?.userData?.spUsernameusername ?: ""
                    val zenlaTix = cardData?.actor?.userData?.spSpoonStatuspowerLevel.toString()
                    val zenlaTixText = cardData?.actor?.userData?.spSpoonStatusspoonStatus ?: ""
                    val userImage = cardData?.actor?.userData?.spImageUrl ?: ""
                    val mainText = cardData?.text ?: ""
                    val numberOfReaction = cardData?.reactionCount ?: 0
                    val allReaction = cardData?.reactionCounts?.filter { it.value > 0 }?.keys
                        ?.let { Yf.M_2.o0(it.distinct()) } ?: emptyList()
                    val reactedUsernames = cardData?.reactions?.filter { it.key != "comment" }?.values
                        ?.flatMap { reactionList -> reactionList.map { it?.user?.userData?.spUsernameusername } }
                        ?.filterNotNull()?.distinct() ?: emptyList()
                    val shouldShowFilterSelected = cardData?.reactions
                        ?.any { it.value.size > 1 && (selectedKey != null && (it.key == selectedKey)) } ?: false
                    val currentUserChoice = cardData?.ownReactions?.values?.firstOrNull()?.firstOrNull()?.kind
                    val visibleTo = cardData?.visibleTo
                    val foreignId = cardData?.foreignId
                    val isLoading =
                        cardData?.foreignId?.let { filters.friendRequestPostLoading?.contains(it) } == true
                    val picsDataDimen = (if (!cardData?.images.isNullOrEmpty()) {
                        cardData?.images?.map { it?.imageUrl ?: "" }
                    } else {
                        cardData?.imageUrl?.let { if (it.isNotEmpty()) listOf(it) else emptyList() }
                    }) ?: emptyList()
                    val picsDimensions = (if (!cardData?.images.isNullOrEmpty()) {
                        cardData?.images?.map { it?.imageDimension ?: "" }
                    } else {
                        cardData?.imageDimension?.let { listOf(it) }
                    }) ?: emptyList()
                    val postedTime = cardData?.time
                    // A failed parse is not rethrown, so a post with a bad time still draws,
                    // showing the current time instead.
                    val date: Date? = try {
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        format.parse(postedTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Fall back to the current time when the timestamp can't be parsed
                    val feedTimeStamp = date ?: Date()

                    // These keys differ from the zero branch's, so each variant keeps its cached
                    // handlers in separate groups.
                    composer.startReplaceGroup(-571445320)
                    val acceptChanged = composer.changed(stateHolder)
                    var acceptValue = composer.rememberedValue()
                    if (acceptChanged || acceptValue == Composer.Empty) {
                        acceptValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(acceptValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFriendRequestAccepted = acceptValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-571434120)
                    val profileChanged = composer.changed(stateHolder)
                    var profileValue = composer.rememberedValue()
                    if (profileChanged || profileValue == Composer.Empty) {
                        profileValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(profileValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpenProfile = profileValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-571458879)
                    val reactionChanged = composer.changed(stateHolder)
                    var reactionValue = composer.rememberedValue()
                    if (reactionChanged || reactionValue == Composer.Empty) {
                        reactionValue = { value: Any? -> stateHolder(value) }
                        composer.updateRememberedValue(reactionValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onReactionClicked = reactionValue as (Any?) -> Unit
                    composer.endReplaceGroup()

                    // Same PostCard call and arguments as the zero branch, including the callbacks
                    // bound to this cardData.
                    ButtonKt.PostCard(
                        commentState, username, userTitle, zenlaTix, zenlaTixText, mainText,
                        picsDataDimen, picsDimensions, allReaction, reactedUsernames, selectedKey,
                        shouldShowFilterSelected, currentUserChoice, visibleTo, numberOfReaction,
                        paddingX, paddingY, userImage, foreignId, false,
                        false, isLoading, false, feedTimeStamp, false,
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { changed(cardData) },
                        { contentState(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        { stateHolder(cardData) },
                        onFriendRequestAccepted, onOpenProfile, onReactionClicked,
                        composer, 1226833920, 0, 4096, 0, 22544384
                    )
                }
            }
        }
    }
}
