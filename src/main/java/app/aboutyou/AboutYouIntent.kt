package app.aboutyou

/**
 * Sealed, so when over intents needs no else branch.
 */
sealed class AboutYouIntent 
data class SelectIamTypeIntent(val optionName: IamOptionName) : AboutYouIntent()
object SelectAllyIntent : AboutYouIntent()
object ClickSaveIntent : AboutYouIntent()
