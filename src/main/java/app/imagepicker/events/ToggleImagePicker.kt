/*
 * A sheet toggle event, with isShow and ShowChooseImageEvent as alternative names for it and for
 * its flag.
 */
package app.imagepicker.events

/** Shows or hides the image source sheet. */
data class ToggleImagePicker(val isImagePickerOn: Boolean) : UiEvent() {
    val isShow: Boolean get() = isImagePickerOn
}

/** The same event under the name the state reducers read it by. */
typealias ShowChooseImageEvent = ToggleImagePicker
