/*
 * Intent sent when the user taps Done to save the entered value.
 */
package zenlatix

data object ClickDone:SpoonIntent()
