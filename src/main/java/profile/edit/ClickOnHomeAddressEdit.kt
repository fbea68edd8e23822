/*
 * Event with no payload that opens the home address screen, as a single shared instance.
 */
package profile.edit

data object ClickOnHomeAddressEdit : ScreenAction()
