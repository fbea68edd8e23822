package app.pronouns

/**
 * Effect carrying the name for the username screen.
 */
public data class OpenChooseUsernameScreen public constructor(
    public val name: String,
) : WelcomeEffect()
