package app.onboarding3

/**
 * Every user intent that this screen sends to its view model.
 */
abstract class EditPasswordAction protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
