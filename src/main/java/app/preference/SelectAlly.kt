package app.preference

/**
 * An intent to select "Ally" as the user type.
 */
internal data object SelectAlly : PreferenceIntent()
