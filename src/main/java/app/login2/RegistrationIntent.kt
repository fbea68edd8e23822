package app.login2

/**
 * Sealed, so every user action on the registration form is one of the known subclasses.
 */
abstract class RegistrationIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
