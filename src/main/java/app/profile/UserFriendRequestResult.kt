package app.profile

/**
 * A friendship change made on a profile, handed to the screens that list friends (through the
 * ScreenResultProvider): the other user's id and the friend status text it now has.
 */
data class UserFriendRequestResult(val userId: Int, val newStatus: String)
