/*
 * Action sent when the bio edit is clicked, carrying the bio text to edit.
 */
package profile.edit

data class ClickOnBioEdit(
    val bio: String
): ScreenAction()
