/*
 * Intent that asks the view model to validate the form and create the profile.
 */
package app.pronouns

data object ClickContinue : ProfileIntent()
