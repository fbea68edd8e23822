package app.notifications.settings

/**
 * Every user action the notification settings screen can send to its view model.
 */
abstract class NotificationIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
