/*
 * One-shot effect that makes PreferenceScreen push AddProfilePictureScreen; LoadOptionsAction
 * sends it after an Ok result.
 */
package app.preference

internal data object OpenAddProfilePictureScreen : ScreenIntent()
