package app.feed6

/**
 * A tab event with no data that signals an inappropriate-content error.
 */
data object ShowInappropriateContentError : TabEvent()
