package app.chat.ui2

/**
 * Event to follow the current hashtag
 */
data object FollowHashtag : ItemEvent() {
    /**
     * Fixed name used when this event is printed or logged.
     */
    override fun toString() = "FollowHashtag"
}
