/*
 * Destination variant holding one iAM string for its target screen.
 */
package profile.edit

data class OpenAboutYou(val iAM: String) : Destination()
