package app.pronouns

/**
 * Effect carrying the name for the restriction screen.
 */
public data class OpenRestrictionEffect public constructor(
    public val name: String,
) : WelcomeEffect() {
    /** The name as the profile-creation screen reads it. */
    val text: String get() = name
}
