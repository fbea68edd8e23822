/*
 * Destination variant that hands the current userBio text to its target.
 */
package profile.edit

data class OpenBioScreen(val userBio: String) : Destination()
