package app.pronouns

/**
 * Effect carrying the name for the username screen.
 */
public data class OpenChooseUsernameEffect public constructor(
    public val name: String,
) : WelcomeEffect() {
    /** The name as the profile-creation screen reads it. */
    val text: String get() = name
}
