/*
 * Action the screen posts when its Continue button is pressed.
 */
package app.dob

data object ClickContinue : EditDobAction()
