package app.ui

/** Where a piece of content comes from. */
interface ContentSource

/** Holds the [source] of the content a screen shows. */
class ContentHolder(val source: ContentSource)
