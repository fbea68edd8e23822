/*
 * One social entry with a name, a user name and an Int icon, and it is not Serializable.
 */
package app.dto3

data class SocialTypeWiseDto(
    val social: String? = null,
    val userName: String? = null,
    val socialIcon: Int? = null
)
