/*
 * Turns API results from a flow into HomeAddressViewModel updates, and mode chooses the handling.
 * Mode 0 stores the city list in state; any other mode reads a user's address and sends it as an
 * AddressUpdated effect. In both modes an ApiError sets the error flag and message on the state.
 */
package app.address

import kotlinx.coroutines.flow.FlowCollector

import app.remote.core.ApiError
import result.ApiResult
import result.ApiSuccess

import user.UserResponse

// Two collectors share this class; `mode` picks which one runs.
class StateCollector(
    val viewModel: HomeAddressViewModel,
    val mode: Int,
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (mode) {
            0 -> when (value) {
                is ApiError -> viewModel.reduceState { current -> current.copy(shouldShowErrorMessage = true, errorMessage = value.message) }
                is ApiSuccess -> viewModel.reduceState { current -> current.copy(cities = value.data.castTo()) }
            }

            else -> when (value) {
                is ApiError -> viewModel.reduceState { current -> current.copy(shouldShowErrorMessage = true, errorMessage = value.message) }
                is ApiSuccess -> {
                    // The payload is unwrapped twice, as ApiSuccess and then as UserResponse, and
                    // a cast failure throws. A null address returns early, so no effect is sent.
                    val address = ((value.data as ApiSuccess<*>).data as UserResponse).address ?: return
                    viewModel.sendEffect(AddressUpdated(address))
                }
            }
        }
    }

    /**
     * Unchecked cast that lets the success data fit the cities field's type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.castTo(): T = this as T
}
