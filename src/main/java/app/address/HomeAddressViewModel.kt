package app.address

import app.homeaddress.HomeAddressByIdModule
import app.homeaddress.HomeAddressModule
import app.store.BaseStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.launch

/**
 * Store for the home address screen: search text drives a city lookup, selection is kept in state,
 * and save emits GoBack with the chosen location.
 */
class HomeAddressViewModel(
    private val getHomeAddressListUseCase: HomeAddressModule,
    private val setHomeAddressUseCase: HomeAddressByIdModule,
) : BaseStore<HomeAddressState, HomeAddressAction>(
    initialState = HomeAddressState(),
) {

    override fun handleIntent(intent: AddressEvent) {
        launch {
            when (intent) {
                is AddressEvent.OnSearchTextChange -> {
                    reduceState {
                        copy(
                            enteredText = intent.search
                        )
                    }
                    // Searching starts only from two entered characters
                    if (intent.search.length >= 2)
                        // Runs in its own coroutine so a slow search does not hold up the state
                        // update for the typed text.
                        this@HomeAddressViewModel.launch { citySearch(intent.search) }
                }

                is AddressEvent.OnAddressSelected -> {
                    reduceState {
                        copy(
                            homeAddressResultDto = intent.addressResultDto
                        )
                    }
                }

                is AddressEvent.ClickOnSave -> {
                    this@HomeAddressViewModel.launch {
                        reduceState { copy(isLoading = true) }
                        // With no selected address the id falls back to 0 and the request is still
                        // sent.
                        val homeAddressId = intent.homeAddressResultDto?.id ?: 0
                        setHomeAddressUseCase.homeAddressById(homeAddressId)
                            .onStart {
                                // Set again on start, so loading shows even if the flow is
                                // collected later than the reducer above.
                                reduceState { copy(isLoading = true) }
                            }
                            .catch { error ->
                                reduceState { copy(isLoading = false) }
                            }
                            .collect { response ->
                                if (response.data != null)
                                    // GoBack is sent only when the response carries data;
                                    // otherwise isLoading stays true until an error or a close.
                                    sendNotification(
                                        GoBack(response.data)
                                    )
                            }
                    }
                }

                is AddressEvent.ClickOnClose -> {
                    // Close only clears loading; it leaves the entered text and results untouched.
                    reduceState { copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Only one emission is expected; singleOrNull gives null when the flow emits zero or several
     * values.
     */
    private suspend fun citySearch(addressName: String) {
        reduceState { copy(isLoading = true) }
        val response = getHomeAddressListUseCase
            .search(addressName = addressName)
            .singleOrNull()
        // On a null response or null data, isLoading stays true and the previous results remain.
        if (response?.data != null) {
            reduceState {
                copy(
                    homeAddressResultList = response.data,
                    forceShowSearchIcon = true,
                    enteredText = addressName,
                    isLoading = false
                )
            }
        }
    }
}
