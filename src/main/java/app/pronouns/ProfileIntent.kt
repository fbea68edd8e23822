package app.pronouns

/**
 * What the profile-creation screen sends to WelcomeViewModel: name, pronouns, date of birth and
 * continue.
 */
abstract class ProfileIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
