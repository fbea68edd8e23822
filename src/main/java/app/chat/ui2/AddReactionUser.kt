/*
 * Hashtag event built from a post's OnAddReaction effect.
 */
package app.chat.ui2

import app.reactions.Reaction

data class AddReactionUser(
    val foreignId: String,
    val reaction: Reaction
) : ItemEvent()
