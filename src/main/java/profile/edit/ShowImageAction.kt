/*
 * Toggles the image action sheet for a slot, which defaults to 0.
 */
package profile.edit

data class ShowImageAction(val isShow: Boolean, val imagePosition: Int = 0) : ScreenAction()
