/*
 * Immutable screen state: loading and error flags, an optional message and the chosen identity
 * options.
 */
package app.aboutyou

import app.preference.IAmOptions

data class AboutYouState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val iAmOptions: IAmOptions = IAmOptions()
)
