package app.dob

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.filterIsInstance
import app.dob.collectNavEvents

/**
 * The date of birth screen's results: each navigation event [viewModel] sends (its GoBack with the
 * saved date) is handed to the result provider and closes the screen.
 */
suspend fun ObserveResultsCoroutine(viewModel: DobViewModel, screenResultProvider: ScreenResultProvider, navigator: Navigator) =
    viewModel.intentFlow.filterIsInstance<NavEvent>().collectNavEvents(screenResultProvider, navigator)
