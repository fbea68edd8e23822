/*
 * Hashtag event built from an OnRemoveReaction effect, naming the reaction.
 */
package app.chat.ui2

data class RemoveReaction(val reactionId: String) : ItemEvent()
