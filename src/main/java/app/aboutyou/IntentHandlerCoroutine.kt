/*
 * Submits the data carried by a GoBack intent, then calls finish on the given Navigator.
 */
package app.aboutyou

import app.analytics.ScreenResultProvider
import navigation.Navigator

suspend fun ScreenResultProvider.handleIntent(finisher: Navigator, intentState: AboutYouIntent) {
    when (intentState) {
        is GoBack -> submit(intentState.setIAMOnlyDto)
    }.run { finisher.finish() }
}
