/*
 * Immutable state holding the notify flag and an optional error message, both empty by default.
 */
package app.match

data class MatchState(
    val notifyOnMatch: Boolean = false,
    val errorMessage: String? = null,
)
