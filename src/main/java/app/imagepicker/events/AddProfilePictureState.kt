/*
 * Immutable screen state. The extra getters only alias the three fields, so loading and
 * showLoading always equal isLoading, and copy() sets only the constructor fields.
 */
package app.imagepicker.events

/**
 * The add-profile-picture screen: whether an upload runs, whether the image source sheet shows,
 * and the last upload's error. Its compiled-form readers also name these [loading] and
 * [showLoading], [showSourcePicker] and [message].
 */
data class AddProfilePictureState(
    val isLoading: Boolean = false,
    val isChooseImage: Boolean = false,
    val uploadProfilePictureError: String? = null,
) {
    val loading: Boolean get() = isLoading
    val showLoading: Boolean get() = isLoading
    val showSourcePicker: Boolean get() = isChooseImage
    val message: String? get() = uploadProfilePictureError
}
