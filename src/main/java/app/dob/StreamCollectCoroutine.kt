/*
 * Collects navigation events until the flow ends; on GoBack it sends the chosen date and a refresh
 * result to the store, then navigates back, in that order.
 */
package app.dob

import app.analytics.ScreenResultProvider
import app.editresult.DateOption as DobSelected
import app.navigation.Navigator
import app.profile.ProfileRefreshResult
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<NavEvent>.collectNavEvents(
    store: ScreenResultProvider,
    navigator: Navigator,
) = collect {
    when (it) {
        is GoBack -> {
            store.send(DobSelected(it.dob))
            store.send(ProfileRefreshResult(true))
            navigator.navigateBack()
        }
    }
}
