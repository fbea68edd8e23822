package app.profile

import app.chat.messages.MessageScreenState
import app.chat.ui2.SearchHashtagScreenState
import app.feed.model.FeedResult
import app.feed5.ThreadScreenState
import app.pronoun.PronounScreenState
import app.search.SearchScreenState

// Applies the state update selected by branch, using payload (feed lists are de-duplicated by id).
class StateReducer(
    val payload: List<Any?>,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts base to one state type, so a wrong branch for the given state throws
     * ClassCastException.
     */
    override fun invoke(base: Any?): Any? =
        when (branch) {
            0 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>).distinctBy { it?.id },
                    shouldRedirectNewAuth = true,
                )
            1 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>).distinctBy { it?.id },
                    shouldRedirectNewAuth = true,
                )
            2 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>?)?.distinctBy { it?.id },
                )
            3 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>).distinctBy { it?.id },
                    shouldRedirectNewAuth = true,
                )
            // Needs payload to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            4 -> (base as ProfileState).copy(myPosts = payload as ArrayList<Any?>)
            5 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>).distinctBy { it?.id },
                )
            6 ->
                (base as ProfileState).copy(
                    socialTypeWiseDto = (payload as List<FeedResult?>).distinctBy { it?.id },
                )
            7 -> (base as PronounScreenState).copy(pronounsList = payload)
            8 ->
                (base as SearchScreenState).copy(
                    allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isPostSearchBoxEnabled = true,
                )
            9 ->
                (base as SearchScreenState).copy(
                    allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isPostSearchBoxEnabled = true,
                )
            10 ->
                (base as SearchScreenState).copy(
                    channels = listOf("goodvibes", "pets", "advice", "vent"),
                    trendingTopics = payload,
                )
            // Only trending topics change; the channels already in the state are kept.
            11 -> (base as SearchScreenState).copy(trendingTopics = payload,)
            12 ->
                (base as SearchScreenState).copy(
                    allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },
                )
            13 ->
                (base as SearchScreenState).copy(
                    allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },
                    isPostSearchBoxEnabled = true,
                )
            14 -> (base as SearchScreenState).copy(allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },)
            15 -> (base as SearchScreenState).copy(allPostResults = (payload as List<FeedResult?>).distinctBy { it?.id },)
            16 ->
                (base as SearchHashtagScreenState).copy(
                    loadedFor = (payload as List<FeedResult?>).distinctBy { it?.id },
                    hashSearchSrl = true,
                )
            17 ->
                (base as SearchHashtagScreenState).copy(
                    loadedFor = (payload as List<FeedResult?>).distinctBy { it?.id },
                    hashSearchSrl = true,
                )
            // A null payload here gives loadedFor = null rather than an error.
            18 -> (base as SearchHashtagScreenState).copy(loadedFor = (payload as List<FeedResult?>?)?.distinctBy { it?.id },)
            19 ->
                (base as SearchHashtagScreenState).copy(
                    loadedFor = (payload as List<FeedResult?>).distinctBy { it?.id },
                    hashSearchSrl = true,
                )
            20 -> (base as SearchHashtagScreenState).copy(loadedFor = (payload as List<FeedResult?>).distinctBy { it?.id },)
            21 -> (base as SearchHashtagScreenState).copy(loadedFor = (payload as List<FeedResult?>).distinctBy { it?.id },)
            // Same ArrayList requirement as branch 4.
            22 -> (base as MessageScreenState).copy(pinnedMessages = payload as ArrayList<Any?>)
            23 ->
                (base as ThreadScreenState).copy(
                    commentsError = null,
                    isCommentsUpdated = true,
                    appreciatePostError = true,
                    otherFeedsList = payload,
                )
            24 ->
                (base as ThreadScreenState).copy(
                    commentsError = null,
                    isCommentsUpdated = true,
                    appreciatePostError = true,
                    otherFeedsList = payload,
                )
            25 -> (base as ThreadScreenState).copy(appreciatePostError = true, otherFeedsList = payload)
            26 -> (base as ThreadScreenState).copy(appreciatePostError = true, otherFeedsList = payload,)
            // Takes only the first element as the post; an empty payload throws
            // NoSuchElementException.
            27 -> (base as ThreadScreenState).copy(isThreadSaved = false, post = payload.first() as FeedResult?)
            // The stored list is not de-duplicated.
            28 -> (base as ThreadScreenState).copy(topComments = payload)
            else -> (base as ThreadScreenState).copy(appreciatePostError = true, otherFeedsList = payload,)
        }
}
