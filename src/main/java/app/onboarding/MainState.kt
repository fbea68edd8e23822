/*
 * Holds the onboarding screen's UI state, which is only the button visibility.
 */
package app.onboarding

data class MainState(
    val isButtonVisible: Boolean = false,
) {}
