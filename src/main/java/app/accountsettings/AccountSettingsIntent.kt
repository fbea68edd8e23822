package app.accountsettings

/**
 * Every user action the account settings screen can send to its view model.
 */
abstract class AccountSettingsIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
