package app.feed.action

/**
 * Root of feed events, kept apart from the FeedAction hierarchy.
 */
abstract class FeedEvent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
