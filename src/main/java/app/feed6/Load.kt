package app.feed6

/**
 * Event the feed screen sends on each composition: the feed's first page, once.
 */
data object Load : TabEvent()
