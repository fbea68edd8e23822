/*
 * Removes one reaction, by id, from the user's feed list and publishes a new list. It copies
 * userFeeds, finds the first feed whose own reactions hold the id, drops the reaction from both
 * reactions and ownReactions under the same key, then sets the background-update flag before
 * replacing userFeeds.
 */
package app.profile

import app.feed.model.FeedResult

internal suspend fun ProfileViewModel.removeItemFromLists(reactionId: String) {

    val newList = mutableListOf<FeedResult?>().apply { state.value.userFeeds?.let { addAll(it) } }

    val feed = newList.find { feed ->
        feed?.ownReactions?.any { (_, returnedReactions) ->
            returnedReactions.any { returnedReaction ->
                returnedReaction?.reactionId == reactionId
            }
        } ?: false
    }

    var deletedKey = ""
    // If several keys hold the id, the last key visited wins.
    feed?.ownReactions?.forEach { (key, returnedReactions) ->
        if (returnedReactions.any { it?.reactionId == reactionId }) deletedKey = key
    }

    val ownReactedReaction =
        feed?.ownReactions?.get(deletedKey)?.find { it?.reactionId == reactionId }
    val reaction =
        feed?.reactions?.get(deletedKey)?.find { it?.reactionId == reactionId }

    val updatedReactions = feed?.reactions?.get(deletedKey)?.toMutableList() ?: mutableListOf()
    updatedReactions.remove(reaction)
    feed?.reactions?.put(deletedKey, updatedReactions)

    val updatedOwnReactedReactions = feed?.ownReactions?.get(deletedKey)?.toMutableList() ?: mutableListOf()
    updatedOwnReactedReactions.remove(ownReactedReaction)
    feed?.ownReactions?.put(deletedKey, updatedOwnReactedReactions)

    val index = newList.indexOfFirst { it?.id == feed?.id }
    // A null feed leaves the list's contents unchanged.
    if (feed != null) newList[index] = feed

    reduceState { copy(updatedFeedInBackground = true) }

    reduceState { copy(userFeeds = newList) }

}
