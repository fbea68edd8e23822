package app.feed6

/**
 * Payload-free tab event; as a data object it is one shared instance.
 */
data object ClearCreatePost : TabEvent()
