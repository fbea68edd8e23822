/*
 * Matches a name to a FriendStatus kind, ignoring case, and falls back to NO_FRIEND.
 */
package app.friends2

fun findFriendStatus(name: String): FriendStatus =
    FriendStatus.entries.find {
        it.kind.equals(name, ignoreCase = true)
    } ?: FriendStatus.NO_FRIEND
