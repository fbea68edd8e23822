package app.chat.ui2

/**
 * Event to clear all error states
 */
data object ClearErrors : ItemEvent() {
    /**
     * Fixed name used when this event is printed or logged.
     */
    override fun toString() = "ClearErrors"
}
