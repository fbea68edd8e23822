/*
 * Drives the home address screen: each incoming event is handled in its own coroutine and changes
 * HomeAddressState through reduceState, and a completed save is reported as a GoBack effect.
 * Typing stores the text and, from two characters, starts a search whose results are applied only
 * if the text is still the same. A selection is kept in state until a save sends it by id.
 */
package app.address

import app.homeaddress.HomeAddressByIdModule
import app.homeaddress.HomeAddressModule
import app.homeaddress2.HomeAddressListDto
import app.homeaddress2.HomeAddressSetDto
import app.store.BaseStore
import result.Ok
import result.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.launch

internal class HomeAddressViewModel(
    private val getHomeAddressListUseCase: HomeAddressModule,
    private val setHomeAddressUseCase: HomeAddressByIdModule,
) : BaseStore<HomeAddressState, AddressEvent>(
    initialState = HomeAddressState(),
) {

    /**
     * Every event starts a new coroutine on the store, so handlers run concurrently and can finish
     * in any order.
     */
    override fun handleIntent(intent: AddressEvent) {
        launch {
            when (intent) {
                is OnSearchTextChange -> {
                    reduceState {
                        copy(
                            enteredText = intent.search
                        )
                    }
                    // Searching starts only from two entered characters
                    if (intent.search.length >= 2)
                        // Launched on the view model itself rather than as a child of this event's
                        // coroutine; e.g. "a" only updates the text, while "ab" also searches.
                        this@HomeAddressViewModel.launch { citySearch(intent.search) }
                }

                is OnAddressSelected -> {
                    reduceState {
                        copy(
                            homeAddressResultDto = intent.homeAddressResultDto
                        )
                    }
                }

                is ClickOnSave -> {
                    this@HomeAddressViewModel.launch {
                        reduceState { copy(isLoading = true) }
                        // With nothing selected the save is sent for id 0.
                        val homeAddressId = intent.homeAddressResultDto?.id ?: 0
                        setHomeAddressUseCase.homeAddressById(homeAddressId)
                            .onStart {
                                reduceState { copy(isLoading = true) }
                            }
                            .catch { error ->
                                reduceState { copy(isLoading = false) }
                            }
                            .collect { response ->
                                val location = (response.data as? HomeAddressSetDto)?.homeLocationResponse
                                // Only a double-Ok response carrying a home location produces the
                                // GoBack effect; any other response ends the collect without a
                                // state change.
                                if (location != null)
                                    sendEffect(
                                        GoBack(location)
                                    )
                            }
                    }
                }

                is InitAddressAction -> handleIntent(ClickOnSave(state.value.homeAddressResultDto))

                is ClickOnClose -> {
                    // Only clears the loading flag; a search or save that is already running
                    // carries on.
                    reduceState { copy(isLoading = false) }
                }
            }
        }
    }

    private suspend fun citySearch(addressName: String) {
        reduceState { copy(isLoading = true) }
        // singleOrNull gives null when the flow emits nothing or more than one value, and then
        // nothing besides the loading flag is changed.
        val response = getHomeAddressListUseCase
            .search(addressName = addressName)
            .singleOrNull()
        val addresses = response?.data as? HomeAddressListDto
        if (addresses != null) {
            // e.g. a reply for "ab" that arrives after the text became "abc" only clears loading,
            // so the list always matches the current text.
            reduceState {
                // A result for text that has since changed is dropped.
                if (enteredText != addressName) copy(isLoading = false)
                else copy(
                    homeAddressResultList = addresses.homeAddressResultList,
                    forceShowSearchIcon = true,
                    enteredText = addressName,
                    isLoading = false
                )
            }
        }
    }
}

/** The address calls hand a success on as Ok(Ok(dto)); their dto, or null on an error. */
private val Result<*>.data: Any?
    get() = ((this as? Ok<*>)?.value as? Ok<*>)?.value
