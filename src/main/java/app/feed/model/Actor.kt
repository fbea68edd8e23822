/*
 * Actor record holding an id, timestamps and nested user details.
 */
package app.feed.model

data class Actor(
    val createdAt: String = "",
    val userData: UserDetails = UserDetails(),
    val id: String = "",
    val updatedAt: String = ""
){
    /**
     * Returns a modified copy and leaves the receiver unchanged.
     */
    fun withUserData(userData: UserDetails): Actor{
        return copy(userData = userData)
    }
}
