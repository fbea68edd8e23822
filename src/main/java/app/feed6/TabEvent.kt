package app.feed6

/**
 * Every event the feed screen sends to its view model (FeedViewModel's intents).
 */
abstract class TabEvent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
