/*
 * Tab event carrying one reaction ID, compared by value.
 */
package app.feed6

data class RemoveReaction(val reactionId: String) : TabEvent()
