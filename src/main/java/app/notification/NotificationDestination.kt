package app.notification

/**
 * Where the notification list leads; the Java destinations extend it by super(null), so a when over
 * destinations needs an else branch.
 */
abstract class NotificationDestination protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
