/*
 * Adapts the home location state to the names the screen reads, lists the matching cities for
 * picking, and hands the saved location back to the screen that opened this one. A city tap sends
 * OnAddressSelected, fills the field, then sends OnSearchTextChange with an empty query.
 * ResultHandler collects the view model's GoBack effects, stores each location in
 * ScreenResultProvider, and then runs the caller's block.
 */
package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.compose.theme.AppColors
import app.dto3.HomeLocationDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import theme.AppTypeface

/** The home location screen's state under the names LocationScreen reads. */
val HomeAddressState.searchQuery: String get() = enteredText

/** An error shows when the search failed or found no city. */
val HomeAddressState.shouldShowErrorMessage: Boolean get() = isError || isNoResultFoundError

/** Save is offered once a city is picked and nothing is loading. */
val HomeAddressState.isSaveButtonEnabled: Boolean get() = homeAddressResultDto != null && !isLoading

/** Save the picked city as the home location. */
data object InitAddressAction : AddressEvent()

/** The saved home location, handed back to the screen that opened the location screen. */
data class HomeLocationResult(val homeLocationDto: HomeLocationDto)

/**
 * The cities that match the search: tapping one picks it, shows its name in the field
 * ([onCitySelected]) and closes the list (the query is cleared).
 */
@Composable
fun CitiesPane(isDataVisible: Boolean, state: HomeAddressState, intentAdapter: (AddressEvent) -> Job, onCitySelected: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        state.homeAddressResultList.forEach { city ->
            Text(
                text = city.formatAddress(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .clickable {
                        // These three steps run in order: the city reaches the view model before
                        // the field shows its name and before the third call empties the query.
                        intentAdapter(OnAddressSelected(city))
                        onCitySelected(city.formatAddress())
                        intentAdapter(OnSearchTextChange(""))
                    },
                color = if (isDataVisible) AppColors.light else AppColors.dark,
                style = AppTypeface.Paragraph_Body2_Regular,
            )
        }
    }
}

/**
 * The location screen's results: when [viewModel] goes back with the saved location, the location
 * (its HomeLocationDto, which edit profile reads) is handed to the screen below and [observeResult]'s block runs.
 */
internal class ResultHandler(val screenResultProvider: ScreenResultProvider, val viewModel: HomeAddressViewModel) {
    /**
     * Suspends for as long as the intent flow stays open. Each GoBack leads to one setResult call
     * and at most one block call. The block runs only when T is HomeLocationResult or a supertype
     * such as Any, because the result built here is always that class.
     */
    suspend inline fun <reified T> observeResult(crossinline block: (T) -> Unit) {
        viewModel.intentFlow.filterIsInstance<GoBack>().collect { effect ->
            val result = HomeLocationResult(effect.homeLocationDto)
            // The location is stored before the block runs, so a block that pops this screen
            // leaves the value ready for the screen below.
            screenResultProvider.setResult(result.homeLocationDto)
            if (result is T) block(result)
        }
    }
}
