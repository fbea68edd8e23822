/*
 * Sealed root of the one-shot effects sent to the screen, apart from the PreferenceIntent inputs.
 */
package app.preference

internal sealed class ScreenIntent
