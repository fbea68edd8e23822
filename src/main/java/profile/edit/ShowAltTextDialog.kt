/*
 * Toggles the alt-text dialog, optionally with the image data it concerns.
 */
package profile.edit

data class ShowAltTextDialog(
    val isShow: Boolean,
    val imageData: ProfileImageData? = null
) :
    ScreenAction()
