/*
 * Toggles the image-source popup for a gallery slot, which defaults to 0.
 */
package profile.edit

data class ShowChooseImageOptionPopup(val isShow: Boolean, val imagePosition: Int = 0) :
    ScreenAction()
