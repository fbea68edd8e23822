/*
 * Destination variant holding the current pronoun string for its target.
 */
package profile.edit

data class OpenPronounScreen(val pronoun: String) : Destination()
