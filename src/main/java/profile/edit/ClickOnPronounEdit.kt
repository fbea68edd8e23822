/*
 * Event carrying the current pronoun text to open its editor.
 */
package profile.edit

data class ClickOnPronounEdit(
    val pronoun: String,
) : ScreenAction()
