/*
 * Two values only; the later onboarding steps carry one to name their frame.
 */
package app.chat.compose

/** The onboarding step a screen container frames; the notification and "I am" steps name this one. */
enum class ScreenRoute {
    VERIFY_CODE,
    LOGIN_SIGNUP
}
