/*
 * Pairs each friendship state with the exact text the server uses, and finds the state for a text
 * by case-insensitive lookup.
 */
package app.friends2

/**
 * A user's friendship with the signed-in user, by the `friend_request_status` text the profile and
 * user replies carry (`status`). The profile's friend actions switch over these (EventMapper), and
 * a new status is written into a profile as its text (the profile state's friend-status update).
 */
enum class FriendStatus(val status: String) {
    FRIENDS("Friends"),
    /**
     * A received request is both sent and read as "Pending".
     */
    REQUEST_RECEIVED("Pending"),
    REQUEST_SENT("Request Sent"),
    NONE("Not Friends"),
    REMOVED_FRIEND("Removed"),
    DECLINED_REQUEST("Declined"),
    FRIEND_BLOCKED("Blocked");

    /**
     * Entries are scanned in declaration order. "friends" gives FRIENDS, and null gives NONE
     * because equals is false against a null text.
     */
    companion object {
        /** The status whose text matches, ignoring case; a missing or unknown text gives NONE. */
        @JvmStatic
        fun findFriendStatus(status: String?): FriendStatus =
            entries.firstOrNull { it.status.equals(status, ignoreCase = true) } ?: NONE
    }
}
