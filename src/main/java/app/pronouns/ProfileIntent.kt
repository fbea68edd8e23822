package app.pronouns

/**
 * What the profile-creation screen sends to WelcomeViewModel: name, pronouns, date of birth and
 * continue.
 */
abstract class ProfileIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    /** The intents under the names the profile-creation screen sends them by (its ProfileEvent). */
    companion object {
        /** The age note dismissed. */
        val DismissAge: ProfileIntent get() = ShowDobNote(false)

        /** The pronoun chooser dismissed. */
        val DismissPronoun: ProfileIntent get() = SelectPronoun(false)

        /** The date of birth picked in the chooser (null: none). */
        fun SetDob(dob: java.time.LocalDate?): ProfileIntent = SelectDateIntent(dob)
    }
}
