package app.profile

/**
 * Lookup is case-insensitive; null or unknown keys give NO_FRIEND.
 */
enum class AnalyticsInstance(val key: String) {
    FRIEND("friend"),
    NO_FRIEND("noFriend");

    companion object {
        // Case-insensitive lookup by key; unknown keys fall back to NO_FRIEND.
        fun fromKey(raw: String?): AnalyticsInstance {

            return entries.firstOrNull {
                it.key.equals(raw, ignoreCase = true)
            }?:NO_FRIEND

        }
    }
}
