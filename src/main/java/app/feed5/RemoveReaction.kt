/*
 * A report-screen event carrying only the id of one reaction.
 */
package app.feed5

data class RemoveReaction(val reactionId: String) : ReportScreenEvent()
