/*
 * Tells the screen to close, carrying the date to return.
 */
package app.onboarding3

data class GoBack(val updatedDate: String) : EditPasswordEffect()
