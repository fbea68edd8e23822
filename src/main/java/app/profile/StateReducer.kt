/*
 * Turns an integer branch and a payload list into a new copy of one screen state. base is cast to
 * ProfileState for 0–6, PronounScreenState for 7, SearchScreenState for 8–15,
 * SearchHashtagScreenState for 16–21, MessageScreenState for 22, and ThreadScreenState for 23–28
 * and every other value. A branch that arrives with the wrong state throws ClassCastException.
 */
package app.profile

import app.chat.messages.MessageScreenState
import app.chat.ui2.SearchHashtagScreenState
import app.feed.model.FeedResult
import app.feed5.ThreadScreenState
import app.pronoun.PronounScreenState
import app.search.SearchScreenState
import app.dto3.SocialTypeWiseDto
import blockeduser.BlockedUser
import app.feed.model.ReactionUser

// Applies the state update selected by branch, using payload (feed lists are de-duplicated by id).
class StateReducer(
    val payload: List<Any?>,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is typed Any?, so the caller casts it back, and base is copied rather than
     * modified. List element types are not checked by these casts, so a wrong element type shows
     * up only when an element is read, such as at it?.id.
     */
    override fun invoke(base: Any?): Any? =
        when (branch) {
            // distinctBy keeps the first item for each id and preserves order. All null elements
            // share the null key, so ids [1, 2, 1, null, null] become [1, 2, null].
            0 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            // Branches 0, 1 and 3 give the same result: de-duplicated feeds with isDataUpdated set
            // to true.
            1 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            // Leaves isDataUpdated untouched, and like branch 18, turns a null payload into null
            // userFeeds instead of throwing.
            2 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>?)?.distinctBy { it?.id },
                )
            3 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            // The cast needs a java.util.ArrayList at runtime. Another List implementation, such
            // as the one listOf returns for several items, throws here.
            4 -> (base as ProfileState).copy(socialTypeWiseDtoList = payload as ArrayList<SocialTypeWiseDto>)
            // Branches 5 and 6 replace userFeeds without setting isDataUpdated.
            5 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                )
            6 ->
                (base as ProfileState).copy(
                    userFeeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                )
            // Pronouns are stored as given, without de-duplication.
            7 -> (base as PronounScreenState).copy(pronouns = payload as List<String>)
            8 ->
                (base as SearchScreenState).copy(
                    searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            9 ->
                (base as SearchScreenState).copy(
                    searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            // exploreHashtags is reset to the same four tags whatever payload holds, and only
            // suggestedSearchTerms comes from payload.
            10 ->
                (base as SearchScreenState).copy(
                    exploreHashtags = listOf("goodvibes", "pets", "advice", "vent"),
                    suggestedSearchTerms = payload as List<String>,
                )
            // Unlike branch 10, this keeps exploreHashtags as it was.
            11 -> (base as SearchScreenState).copy(suggestedSearchTerms = payload as List<String>,)
            12 ->
                (base as SearchScreenState).copy(
                    searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },
                )
            13 ->
                (base as SearchScreenState).copy(
                    searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            14 -> (base as SearchScreenState).copy(searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },)
            15 -> (base as SearchScreenState).copy(searchPostResults = (payload as List<FeedResult>).distinctBy { it?.id },)
            // Branches 16, 17 and 19 set isDataUpdated, while 20 and 21 only replace feeds.
            16 ->
                (base as SearchHashtagScreenState).copy(
                    feeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            17 ->
                (base as SearchHashtagScreenState).copy(
                    feeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            // A null payload here gives feeds = null rather than an error.
            18 -> (base as SearchHashtagScreenState).copy(feeds = (payload as List<FeedResult?>?)?.distinctBy { it?.id },)
            19 ->
                (base as SearchHashtagScreenState).copy(
                    feeds = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isDataUpdated = true,
                )
            20 -> (base as SearchHashtagScreenState).copy(feeds = (payload as List<FeedResult?>).distinctBy { it?.id },)
            21 -> (base as SearchHashtagScreenState).copy(feeds = (payload as List<FeedResult?>).distinctBy { it?.id },)
            // Needs a runtime ArrayList, as branch 4 does.
            22 -> (base as MessageScreenState).copy(blockedUsers = payload as ArrayList<BlockedUser>)
            // Clears the comment error and marks a next page as available along with the new
            // comments. Branch 24 does the same, and neither de-duplicates comments.
            23 ->
                (base as ThreadScreenState).copy(
                    commentErrorMessage = null,
                    isNextPageAvailable = true,
                    isDataUpdated = true,
                    comments = payload as List<ReactionUser>,
                )
            24 ->
                (base as ThreadScreenState).copy(
                    commentErrorMessage = null,
                    isNextPageAvailable = true,
                    isDataUpdated = true,
                    comments = payload as List<ReactionUser>,
                )
            // Branches 25 and 26 and the else branch only mark the data as updated and replace
            // comments, keeping the error and paging fields.
            25 -> (base as ThreadScreenState).copy(isDataUpdated = true, comments = payload as List<ReactionUser>)
            26 -> (base as ThreadScreenState).copy(isDataUpdated = true, comments = payload as List<ReactionUser>,)
            // Only the first payload element is read. An empty payload throws
            // NoSuchElementException, and a null element sets post to null.
            27 -> (base as ThreadScreenState).copy(isFirstTimeLoading = false, post = payload.first() as FeedResult?)
            // Replaces comments without setting isDataUpdated.
            28 -> (base as ThreadScreenState).copy(comments = payload as List<ReactionUser>)
            else -> (base as ThreadScreenState).copy(isDataUpdated = true, comments = payload as List<ReactionUser>,)
        }
}
