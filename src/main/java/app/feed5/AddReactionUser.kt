/*
 * Screen event carrying a foreign id and a reaction triple.
 */
package app.feed5

import app.feed.model.ReactionUser

data class AddReactionUser(
    val foreignId: String,
    val reaction: Triple<String, String, ReactionUser>
) : ReportScreenEvent()
