package app.chat.actions

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.chat.compose.FontSizeRange
import com.welnetix.R
import app.feed5.PostCommentsViewModel as CommentsViewModel
import app.feed5.NotifyListEffect
import profile.edit.EditProfileState
import profile.edit.SetImageData
import app.feed6.EmitListSuspend
import app.feed6.FeedViewModel
import app.chat.actions.FeedStatusesJob as InitialLoadJob
import app.content.ImageData
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.NotifyAction
import app.chat.ui2.SearchHashtagScreenState
import app.banner.BannerImageHelper
import app.imagepicker.events.CropLoading as SetLoading
import app.imagepicker.events.UploadProfileImage
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.feed.model.UserStatusDto
import app.profile.ProfileViewModel
import app.chat.actions.ProfileFeedsReduce as ReportCollectSuspend
import app.profile.SuspendSubmitLambda
import result.Ok
import result.Result
import app.chat.actions.HashtagSearchRunnable as DispatchRunnable
import app.dto3.InterestDto
import kotlinx.coroutines.CoroutineScope
import app.search.ListEffect
import app.search.SearchViewModel

/**
 * A single-argument function object whose behaviour is picked by kind; the three captured values
 * second, first and third are reinterpreted per branch, so each construction site must pass them
 * in the order and types the matching branch of invoke casts them to, or invoke fails with a
 * ClassCastException.
 */
class DispatchLambda2(
    val second: Any?, val first: Any?, val third: Any?, val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes first ahead of second and forwards them swapped to the primary constructor; a call
     * whose first argument is statically a Serializable resolves here as the more specific
     * overload, so the same positional call can fill the fields differently depending on argument
     * types.
     */
    constructor(first: Serializable?, second: Any?, third: Any?, kind: Int) : this(
        second,
        first,
        third,
        kind
    )

    /**
     * Fixes kind to 12 and maps the list to second, the Result to third and the string to first,
     * matching exactly what branch 12 reads back.
     */
    constructor(second: List<*>?, third: Result<*>?, first: String?) : this(
        second,
        first,
        third,
        12
    )

    /**
     * Each branch casts p0 and the captured fields, then either mutates shared holders, launches a
     * coroutine or calls back; only branches 0, 12 and 25 return a computed value, the others
     * return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val responseState = p0 as InterestState
                val list = second as List<*>
                val interestGroup = first as String
                val groupedDta = third as LinkedHashMap<String, List<InterestDto>>
                // Example: an empty list with interestGroup "art" gives the message naming 'art',
                // an empty list with an empty group gives the generic message, and any non-empty
                // list clears errorMessage; interestFetchError tracks emptiness alone, regardless
                // of the group.
                responseState.copy(
                    sections = groupedDta,
                    errorMessage = if (list.isEmpty() && interestGroup.isNotEmpty()) {
                        "We can’t find any results for ‘$interestGroup’."
                    } else if (list.isEmpty()) {
                        "We can’t find any results"
                    } else {
                        ""
                    },
                    interestFetchError = list.isEmpty()
                )
            }
            1 -> {
                val type = p0 as Boolean
                val imageUri = second as W.o0_2<Any?>
                val onIntent = first as (Any?) -> Any?
                val context = third as Context
                // Nothing happens when p0 is false or imageUri.value is null; SetLoading(false) is
                // sent before the bytes are read, and no UploadProfileImage follows when
                // readUriBytes returns null.
                if (type) (imageUri.value as Uri?)?.let { uri ->
                    // Trigger image processing and upload
                    onIntent(SetLoading(false))
                    val imageBytes = BannerImageHelper.readUriBytes(context, uri)
                    imageBytes?.let { onIntent(UploadProfileImage(it)) }
                }
                Unit
            }
            2 -> {
                val result = p0 as hf.e_2
                val gh = second as Ne.g0_2
                val eventType = first as We.e_2
                val message = third as Message
                gh.h().let {
                    // The log text, including the event's class name and the cause from Wc.A_2.A,
                    // is only assembled and passed to it.b.a when it.c.e(5, it.a) returns true.
                    if (it.c.e(5, it.a)) {
                        it.b.a(
                            5,
                            it.a,
                            "Could not ${eventType::class.java.simpleName} giphy "
                                    + "for message id: ${message.id}. "
                                    + "Error: ${result.message}. "
                                    + "Cause: ${Wc.A_2.A(result)}",
                            null,
                        )
                    }
                }

                Unit
            }

            3 -> {
                val result = p0 as x4.N_2
                val context = second as Context
                val onIntent = first as (Any?) -> Any?
                val state = third as EditProfileState
                // result.w is tested first, so an error is only printed and any v is ignored; when
                // both are null the call does nothing.
                when {
                    result.w != null -> {
                        println("ImageCropping error: ${result.w}")
                    }
                    result.v != null -> {
                        val data = result.v
                        // ImageDecoder exists from API 28, so older devices fall back to
                        // MediaStore.Images.Media.getBitmap on the same content Uri.
                        val bitmap = if (Build.VERSION.SDK_INT < 28) {
                            MediaStore.Images.Media.getBitmap(context.contentResolver, data)
                        } else {
                            val source = ImageDecoder.createSource(context.contentResolver, data)
                            ImageDecoder.decodeBitmap(source)
                        }
                        // A square image counts as horizontal; for example 1080 wide by 1920 high
                        // gives vertical, while 1000 by 1000 gives horizontal.
                        val imageType = if (bitmap.height > bitmap.width) "vertical" else "horizontal"
                        val imagePosition = state.currentSelectedImagePosition
                        // The bytes come from the Uri again through BannerImageHelper, not from
                        // the decoded bitmap, and are sent along with the bitmap, Uri, orientation
                        // and the position taken from state.
                        val compressedBytes = BannerImageHelper.readUriBytes(context, data)

                        onIntent(
                            SetImageData(
                                bitmap,
                                data,
                                imagePosition,
                                compressedBytes,
                                imageType
                            )
                        )
                    }
                }

                Unit
            }


            // launch returns at once, so Unit is returned before SuspendSubmitLambda runs in the
            // view model scope; the trailing null fills that lambda's last parameter. Branches 8,
            // 10, 21 and 22 follow the same pattern with other view models.
            4 -> {
                val feedResult = p0 as List<*>
                (second as ProfileViewModel).viewModelScope.launch(
                    block = SuspendSubmitLambda(
                        first as Ih.D_2,
                        third as (Any?) -> Any?,
                        feedResult,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            // Merges friend statuses into the map held by the current state, stamps each post's
            // actor with its status, drops posts without a positive user id, prefixes the state's
            // existing feeds unless isPushPullRefresh is set, and hands the combined list to
            // ReportCollectSuspend.
            5 -> {
                val userFriendStatuses = p0 as List<UserStatusDto>
                val posts = second as Ref.ObjectRef<MutableList<FeedResult?>>
                val viewModel = first as ProfileViewModel
                val stateHolder = viewModel
                val result = third as Result<*>

                // update mapping
                userFriendStatuses.forEach { status ->
                    val currentMap = stateHolder.state.value.userFriendStatusMap
                    // The map is mutated in place inside state.value, so no new state is emitted
                    // here; when a user_id repeats in the list, the later status wins.
                    currentMap[status.user_id] = status.friend_status
                }
                // Update userDetails in FeedResult based on userFriendStatuses
                posts.element.forEachIndexed { index, feedResult ->
                    val id = feedResult?.actor?.userData?.userId
                    val status = stateHolder.state.value.userFriendStatusMap[id]

                    if (feedResult != null) {
                        // A non-null post must carry an actor with userData here, otherwise the
                        // trailing !! throws; a user with no entry in the map gets an empty friend
                        // status.
                        feedResult.actor = feedResult.actor?.let { actor ->
                            actor.userData?.let { userData ->
                                actor.withUserData(userData.withFriendStatus(status ?: ""))
                            }
                        }!!
                    }
                    posts.element[index] = feedResult
                }


                val newFeeds = Ref.ObjectRef<MutableList<FeedResult?>>().apply {
                    element = ArrayList<FeedResult?>()
                }
                posts.element = posts.element.filterTo(ArrayList()) {
                    // Example: posts whose actor userId is 0 or negative, or whose actor is null,
                    // are removed; userData and userId must be non-null once actor is present.
                    it?.actor != null && it.actor!!.userData!!.userId!! > 0
                }
                // On a pull refresh the feeds already in state are left out, so the result holds
                // only the new posts; otherwise they come first.
                if (!stateHolder.state.value.isPushPullRefresh) {
                    // Safely add resultFeed.userFeeds, checking for null
                    stateHolder.state.value.userFeeds?.let { newFeeds.element.addAll(it) }
                }
                // Example: stored feeds [A, B] and filtered posts [C] give [A, B, C]; any nulls in
                // either part are dropped.
                newFeeds.element = (newFeeds.element + posts.element).filterNotNull().toMutableList<FeedResult?>()


                viewModel.viewModelScope.launch(
                    block = ReportCollectSuspend(viewModel, newFeeds, result, null)
                )
                Unit
            }

            // Called once per text layout; each pass shrinks the font by the converted step until
            // the condition on textLayoutResult clears or the next size would reach the converted
            // minimum, which is then clamped to.
            6 -> {
                val textLayoutResult = p0 as Q0.V_2 // The layout result of the text
                val fontSizeRange = second as FontSizeRange
                val readyToDraw = first as W.o0_2<Any?> // To track if text is ready to draw
                val fontSizeValue = third as W.k1_2 // The current font size

                // Once readyToDraw holds true, later calls leave the size unchanged and only set
                // it true again.
                if (textLayoutResult.d() && !(readyToDraw.value as Boolean)) {
                    // Example: if fontSizeValue.j() is 20 and d1.u_2.c yields 2 for step and 12
                    // for min, successive calls set 18, 16 and 14; the next candidate 12 is at the
                    // minimum, so 12 is set and readyToDraw becomes true.
                    val nextFontSizeInPx: Float = fontSizeValue.j() - d1.u_2.c(fontSizeRange.step)
                    if (nextFontSizeInPx <= d1.u_2.c(fontSizeRange.min)) {
                        // Reached the minimum font size
                        fontSizeValue.k(d1.u_2.c(fontSizeRange.min))
                        readyToDraw.value = true

                    } else {
                        // Text is still overflowing, reduce font size and continue
                        fontSizeValue.k(nextFontSizeInPx)
                    }
                } else {
                    // Ready to draw
                    readyToDraw.value = true
                }
                Unit
            }

            7 -> {
                val kl = p0 as C.j_2
                val list = second as List<*>
                val onAttachmentRemoved = first as (Any?) -> Any?
                val size = list.size
                // The list size, the value from Wc.Q and a wrapper built around the list, the
                // removal callback and qs are handed to kl.e; the constant and flag go to e0.a_2
                // unchanged.
                val contentType = Wc.Q(Wc.P_2.v, list)
                val qs = third as lg.q_2<*, *, *, *>
                kl.e(
                    size,
                    null,
                    contentType,
                    e0.a_2(-632812321, true, Wc.S_2(list, onAttachmentRemoved, qs))
                )
                Unit
            }

            8 -> {
                val result = p0 as List<*>
                (second as SearchViewModel).viewModelScope.launch(
                    block = ListEffect(
                        first as Ih.D_2,
                        third as (Any?) -> Any?,
                        result,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            // Debounces hashtag search: the text is stored on every change, any pending run on the
            // handler is cancelled, and a new DispatchRunnable of kind 15 is posted 300 ms later
            // only for non-blank text.
            9 -> {
                val newText = p0 as String
                val searchHandler = second as Handler
                val searchText = first as W.o0_2<Any?>
                val viewModel = third as HashtagSearchViewModel
                searchText.value = newText // Update input immediately
                // Passing null clears every callback and message on this handler, not only earlier
                // searches, so the handler should not be shared with unrelated work.
                searchHandler.removeCallbacksAndMessages(null) // Cancel previous search
                // Example: typing "a" then "ab" within 300 ms cancels the run for "a", so only
                // "ab" is searched; entering "  " cancels the pending run and schedules nothing.
                if ((searchText.value as String).trim().isNotEmpty())
                    searchHandler.postDelayed(DispatchRunnable(viewModel, 15, searchText), 300)
                Unit
            }

            10 -> {
                val result = p0 as List<*>
                (second as HashtagSearchViewModel).viewModelScope.launch(
                    block = NotifyAction(
                        first as Ih.D_2,
                        third as (Any?) -> Any?,
                        result,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            // Same status merge and actor stamping as branch 5, but for hashtag search results;
            // the filtered items are appended to the caller's searches2 list in place and no
            // coroutine is launched.
            11 -> {
                val userFriendStatuses = p0 as List<UserStatusDto>
                val newSearches = first as Ref.ObjectRef<MutableList<FeedResult?>>
                val searches2 = second as MutableList<FeedResult?>
                val viewModel = third as HashtagSearchViewModel
                val stateHolder = viewModel

                // update mapping
                userFriendStatuses.forEach { status ->
                    val currentMap = stateHolder.state.value.userFriendStatusMap
                    // As in branch 5, the shared map inside state.value is changed directly and a
                    // repeated user_id keeps its last status.
                    currentMap[status.user_id] = status.friend_status
                }
                // Update userDetails in FeedResult based on userFriendStatuses
                newSearches.element.forEachIndexed { index, feedResult ->
                    val id = feedResult?.actor?.userData?.userId
                    val status = stateHolder.state.value.userFriendStatusMap[id]

                    if (feedResult != null) {
                        feedResult.actor = feedResult.actor?.let { actor ->
                            actor.userData?.let { userData ->
                                actor.withUserData(userData.withFriendStatus(status ?: ""))
                            }
                        }!!
                    }
                    newSearches.element[index] = feedResult
                }

                // Keeps only entries whose actor has a positive user id; userData and userId must
                // be non-null for any entry with an actor.
                newSearches.element = newSearches.element.filterTo(ArrayList()) {
                    it?.actor != null && it.actor!!.userData!!.userId!! > 0
                }
                searches2.addAll(newSearches.element)
                Unit
            }
            12 -> {
                val response = p0 as SearchHashtagScreenState
                val feedResult = second as List<FeedResult?>
                val result = third as Result<*>
                val hashTags = first as String
                // Remove duplicate items based on a unique identifier
                val distinctData = feedResult.distinctBy { it?.id }
                // The Result must be an Ok wrapping another Ok that wraps a FeedListDto, or the
                // cast throws; isNextPageAvailable becomes false when next is "" or whitespace
                // only.
                val nextState = (((result as Ok<*>).value as Ok<*>).value as FeedListDto).next
                return response.copy(
                    searchResultsAvailable = feedResult.isNotEmpty(),
                    isLoading = false,
                    loadMore = false,
                    feeds = distinctData,
                    previousHashtag = hashTags,
                    isNextPageAvailable = nextState.isBlank().not()
                )
            }
            13 -> {
                val event = p0 as User
                val me = second as Ref.ObjectRef<User?>
                val unreadMessagesCount = first as Ref.IntRef
                val unreadChannelsCount = third as Ref.IntRef
                // The three holders are written in place so the caller sees the latest user and
                // both unread totals after each event.
                me.element = event
                unreadMessagesCount.element = event.totalUnreadCount
                unreadChannelsCount.element = event.unreadChannels
                Unit
            }
            14 -> {
                val newValue = p0 as W0.T_2
                val initialValue = first as String
                val onValueChange = second as (Any?) -> Any?
                val value = third as W.o0_2<Any?>

                // The new value is always stored, but onValueChange only fires when newValue.a.u
                // differs from initialValue.
                value.value = newValue
                val processedText = newValue.a

                // Check if the processed text has changed before calling onValueChange
                if (initialValue != processedText.u) {
                    onValueChange(processedText.u) // Notify the value change
                }
                Unit
            }
            15 -> {
                var type = p0 as String
                val messagesModelVirtual = second as Cd.q_2
                if (type.isNotEmpty()) {
                    // Capitalises only the first character, e.g. "like" becomes "Like";
                    // uppercase() on a one-character string may yield more than one character, and
                    // an empty type is left as is.
                    type = type[0].toString().uppercase() + type.substring(1)
                }
                val event = first as We.z
                // The reaction targets the message in event.a and is attributed to the user held
                // in third.
                val reaction = Reaction(
                    messageId = event.a.id,
                    type = type,
                    user = third as User
                )
                messagesModelVirtual.g(Ue.t_2(reaction, event.a))
                Unit
            }
            16 -> {
                val uris = p0 as List<*>
                val storageHelper = second as wd.u_2
                val context = first as Context
                val onAttachmentsSubmitted = third as (Any?) -> Any?
                val attachments = storageHelper.b(uris)

                // Some uris could not be turned into attachments
                if (uris.size != attachments.size) {
                    Toast.makeText(
                        context,
                        R.string.stream_compose_message_composer_file_not_supported,
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                // Call the provided callback with the prepared attachments
                onAttachmentsSubmitted(attachments)
                Unit
            }
            17 -> {
                val pollVotes = p0 as List<rd.h_2>
                val optionItemList = second as W.o0_2<Any?>
                val switchItemList = first as W.o0_2<Any?>
                val hasErrorOnOptions = third as W.o0_2<Any?>
                // The new votes are stored first so that options reads them back for the count
                // below.
                optionItemList.value = pollVotes
                val options = optionItemList.value as List<rd.h_2>
                switchItemList.value = (switchItemList.value as List<rd.t_2>).map {
                    // Only the switch item whose c is "maxVotesAllowed" is rebuilt, with the
                    // number of options whose a is not blank; e.g. options "A", "" and "B" count
                    // as 2; when its d is null, null is passed on.
                    if (it.c == "maxVotesAllowed") {
                        val oldCount = it.d
                        rd.t_2.a(
                            it,
                            false,
                            oldCount?.let { count ->
                                rd.s_2.a(count, null, options.count { vote -> vote.a.isBlank().not() }, 5)
                            },
                            null,
                            23
                        )
                    } else {
                        it
                    }
                }

                // The error flag is true when any option carries a non-null c, and false for an
                // empty list.
                hasErrorOnOptions.value = pollVotes.any { it.c != null }
                Unit
            }
            18 -> {
                val desc = p0 as String
                val imageData = second as ImageData
                val images = first as W.o0_2<Any?>
                val selectedImage = third as W.o0_2<Any?>
                val updatedImages = (images.value as List<ImageData?>).toMutableList()
                // indexOf relies on equality and finds the first match; imageData must be in the
                // list, since -1 makes the assignment throw IndexOutOfBoundsException.
                val index = (images.value as List<ImageData?>).indexOf(imageData)
                // Only alt changes; the Uri is kept and a new ImageData replaces the old one.
                updatedImages[index] = ImageData(uri = imageData.uri, alt = desc)

                // A fresh list is assigned rather than mutating the held one, and the selection is
                // then cleared.
                images.value = updatedImages

                selectedImage.value = null
                Unit
            }
            19 -> {
                val isValid = p0 as Boolean
                val context = second as Context
                val images = first as W.o0_2<Any?>
                val capturedImageUri = third as W.o0_2<Any?>

                // When isValid is false, the captured Uri is ignored and the list is left
                // unchanged.
                if (isValid) {
                    val updatedImages = (images.value as List<ImageData?>).toMutableList()
                    // capturedImageUri.value must be a non-null Uri here; the Uri returned by
                    // compressAndSaveImage is the one appended, after the existing images.
                    val uri = BannerImageHelper.compressAndSaveImage(context, capturedImageUri.value as Uri)
                    updatedImages.add(ImageData(uri))
                    images.value = updatedImages
                }
                Unit
            }
            20 -> {
                val layCoordinates = p0 as F0.D_2
                val displayMetrics = second as DisplayMetrics
                val sendingPadding = first as W.k1_2
                val textLength = third as W.m0_2

                // Get the height of the composable
                val compHeightDp = (layCoordinates.a() and 0xFFFFFFFFL).toInt() / displayMetrics.density
                // Example: with compHeightDp 120 and a current padding of 100, the padding becomes
                // 54; it is also reset whenever the length from textLength is under 50.
                if (compHeightDp > sendingPadding.j() || (textLength as W.m1_2).j() < 50) {
                    sendingPadding.k(compHeightDp - 66)
                }
                Unit
            }

            21 -> {
                val result = p0 as List<*>
                (second as CommentsViewModel).viewModelScope.launch(
                    block = NotifyListEffect(
                        first as Ih.D_2,
                        third as (Any?) -> Any?,
                        result,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            22 -> {
                val result = p0 as List<*>
                (second as FeedViewModel).viewModelScope.launch(
                    block = EmitListSuspend(
                        first as Ih.D_2,
                        third as (Any?) -> Any?,
                        result,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Merges friend statuses, swaps in posts2 items over entries of newFeeds with the same
            // id, stamps every actor with its status, then starts InitialLoadJob with the same
            // mutated list.
            23 -> {
                val userFriendStatuses = p0 as List<UserStatusDto>
                val newFeeds = first as MutableList<FeedResult?>
                val posts2 = second as List<FeedResult?>
                val viewModel = third as FeedViewModel
                val stateHolder = viewModel

                // update mapping
                userFriendStatuses.forEach { status ->
                    val currentMap = stateHolder.state.value.userFriendStatusMap
                    currentMap[status.user_id] = status.friend_status
                }
                // Replace feeds that have the same id with the given posts
                for (item in posts2) {
                    // Only the first entry with a matching id is replaced, and posts2 items with
                    // no match are not added; e.g. newFeeds [A1, B1] with posts2 [B2, C2] becomes
                    // [A1, B2].
                    val position = newFeeds.indexOfFirst { it?.id == item?.id }
                    if (position != -1) {
                        // Removing then inserting at the same position keeps the order of the
                        // other entries.
                        newFeeds.removeAt(position)
                        newFeeds.add(position, item)
                    }
                }
                // Update userDetails in FeedResult based on userFriendStatuses
                newFeeds.forEachIndexed { index, feedResult ->
                    val id = feedResult?.actor?.userData?.userId
                    val status = stateHolder.state.value.userFriendStatusMap[id]

                    if (feedResult != null) {
                        // As in the other status branches, a non-null feed must have an actor with
                        // userData or !! throws; missing statuses become an empty string.
                        feedResult.actor = feedResult.actor?.let { actor ->
                            actor.userData?.let { userData ->
                                actor.withUserData(userData.withFriendStatus(status ?: ""))
                            }
                        }!!
                    }
                    newFeeds[index] = feedResult
                }


                viewModel.viewModelScope.launch(block = InitialLoadJob(viewModel, newFeeds, null))
                Unit
            }
            24 -> {
                val scrollOffset = p0 as d1.q_2
                val density = first as d1.c_2
                val keyboardAwareState = third as ud.t_2
                val imeHeightInterval = second as B.d1_2
                // The two values read from the interval are each passed through density.Y and
                // summed; that sum is added to the offset below.
                val imeStart = imeHeightInterval.a()
                val imeEnd = imeHeightInterval.c()
                val imeStartPx = density.Y(imeStart)
                val imeHeightFraction = density.Y(imeEnd) + imeStartPx
                val packed = scrollOffset.a
                // The upper 32 bits of the packed offset are kept and the sum is added to the
                // lower 32 bits before repacking; e.g. upper 10, lower 20 and a sum of 5 give
                // g(10, 25).
                val offset = Y0.a_2.g(
                    (packed shr 32).toInt(),
                    (packed and 0xffffffffL).toInt() + imeHeightFraction
                )
                val offsetState = keyboardAwareState.c
                // The state is only written, and keyboardAwareState.a only called, when the new
                // offset differs from the stored one, so repeated equal offsets cause no update.
                if (!d1.q_2.a(offset, (offsetState.value as d1.q_2).a)) {
                    offsetState.value = d1.q_2(offset)
                    keyboardAwareState.a(offset, (keyboardAwareState.d.value as d1.q_2).a)
                }
                Unit
            }
            25 -> {
                val state = p0 as v3.j_2
                // Returns a state with its drawable swapped when a replacement is present: h_2
                // takes second, g_2 takes first when request.c is an I3.r_2 and third otherwise; a
                // null replacement or any other state returns the input unchanged.
                return when (state) {
                    is v3.h_2 -> {
                        val drawable1 = second as u0.c_2?
                        if (drawable1 != null) v3.h_2(drawable1) else state
                    }
                    is v3.g_2 -> {
                        val request = state.b
                        if (request.c is I3.r_2) {
                            val drawable2 = first as u0.c_2?
                            if (drawable2 != null) v3.g_2(drawable2, request) else state
                        } else {
                            val drawable3 = third as u0.c_2?
                            if (drawable3 != null) v3.g_2(drawable3, request) else state
                        }
                    }
                    else -> state
                }
            }
            else -> {
                // Any kind other than 0 to 25 lands here: the state is forwarded to the optional
                // callback in second, first or third by subtype, f_2 is ignored, a null callback
                // is skipped, and any other subtype throws NoWhenBranchMatchedException.
                val state = p0 as v3.j_2
                when (state) {
                    is v3.h_2 -> (second as ((Any?) -> Any?)?)?.invoke(state)
                    is v3.i -> (first as ((Any?) -> Any?)?)?.invoke(state)
                    is v3.g_2 -> (third as ((Any?) -> Any?)?)?.invoke(state)
                    is v3.f_2 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }

}
