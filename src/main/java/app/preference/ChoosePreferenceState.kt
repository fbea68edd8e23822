/*
 * Immutable UI state of the preference screen; the defaults are the state the view model starts
 * with.
 */
package app.preference

internal data class ChoosePreferenceState(
    val iAmOptions: IAmOptions = IAmOptions(),
    val showThisOnMyProfile: Boolean = false,
    val showLoading: Boolean = false,
    val showIAmError: String? = null
)
