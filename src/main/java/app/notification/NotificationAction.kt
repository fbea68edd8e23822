package app.notification

/**
 * Intents the notification screen sends to its view model.
 */
abstract class NotificationAction protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
