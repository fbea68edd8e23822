/*
 * Tab event pairing a foreignId string with a reaction value.
 */
package app.feed6

data class AddReactionUser(
    val foreignId: String,
    val reaction: app.reactions.Reaction
) : TabEvent()
