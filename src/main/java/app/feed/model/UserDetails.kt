/*
 * User profile fields, each defaulting to an empty string or zero.
 */
package app.feed.model

data class UserDetails(
    val spIAm: String = "",
    val spImageUrl: String = "",
    val spName: String = "",
    val spPronoun: String = "",
    val spZenlaTix: String = "",
    val spUsername: String = "",
    val userId: Int = 0,
    val friendStatus: String = "",
) {
    /**
     * Copies the record with only friendStatus replaced and leaves the original unchanged.
     */
    fun withFriendStatus(friendStatus: String): UserDetails {
        return copy(friendStatus = friendStatus)
    }
}
