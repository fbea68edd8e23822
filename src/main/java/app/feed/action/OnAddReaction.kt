/*
 * FeedEvent pairing a foreign id with a Reaction; it is not a FeedAction subtype.
 */
package app.feed.action

import app.reactions.Reaction

data class OnAddReaction(
    val foreignId: String,
    val reaction: Reaction,
) : FeedEvent()
