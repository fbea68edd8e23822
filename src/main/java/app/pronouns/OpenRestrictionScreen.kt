package app.pronouns

/**
 * Effect carrying the name for the restriction screen.
 */
public data class OpenRestrictionScreen public constructor(
    public val name: String,
) : WelcomeEffect()
