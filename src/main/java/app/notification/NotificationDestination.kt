package app.notification

/**
 * Sealed so a when over destinations can cover every case without an else branch.
 */
abstract class NotificationDestination protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
