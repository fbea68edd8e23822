/*
 * Checking the top item first keeps a repeated call from stacking a second GuidelinesScreen.
 */
package app.notifications.permission

import app.guidelines.GuidelinesScreen
import cafe.adriel.voyager.navigator.Navigator

/** After the notification step comes the safe place (the community guidelines), unless it is on top already. */
fun Navigator.openSafePlaceScreen() {
    if (lastItem !is GuidelinesScreen) push(GuidelinesScreen())
}
