/*
 * Destination holding a social identifier and a username, compared by value.
 */
package profile.edit

internal data class OpenSocialScreen(
    val social: String,
    val username: String,
) : Destination()
