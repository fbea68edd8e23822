/*
 * Search intent naming, by its id, a reaction to remove.
 */
package app.search

data class RemoveReaction(val reactionId: String) : SearchIntent()
