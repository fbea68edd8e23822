/*
 * Search intent pairing a foreign id with the reaction to add.
 */
package app.search

import app.reactions.Reaction

data class AddReactionUser(val foreignId: String, val reaction: Reaction) : SearchIntent()
