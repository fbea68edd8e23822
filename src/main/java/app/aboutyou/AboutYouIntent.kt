/*
 * The three actions the about-you view model handles: toggling a listed identity option, toggling
 * ally, and saving, each with a short readable name.
 */
package app.aboutyou

sealed class AboutYouIntent 
data class SelectIamTypeIntent(val optionName: IamOptionName) : AboutYouIntent() {
    override fun toString(): String = "SelectIamType(value=$optionName)"
}
data object SelectAllyIntent : AboutYouIntent() {
    override fun toString(): String = "SelectAlly"
}
data object ClickSaveIntent : AboutYouIntent() {
    override fun toString(): String = "ClickSave"
}
