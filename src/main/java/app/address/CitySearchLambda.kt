/*
 * Runs a home address search for a query: any error thrown in the flow becomes an ApiError, and
 * every result is collected into view model state by StateCollector in mode 0.
 */
package app.address

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import app.remote.core.ApiError

suspend fun citySearch(viewModel: HomeAddressViewModel, searchValue: String) {
    viewModel.getHomeAddressListUseCase(searchValue)
        .catch { error ->
            emit(ApiError(error))
        }
        .onStart { }
        .onCompletion { }
        .collect(StateCollector(viewModel, 0))
}
