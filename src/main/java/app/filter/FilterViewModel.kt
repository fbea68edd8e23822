/*
 * Keeps the chat list's filter text in a state flow that screens observe and that setFilter
 * replaces. The factory builds this view model for a ViewModelProvider.
 */
package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The chat list's filter: the text the channels are narrowed by (empty: every channel). */
class FilterViewModel : ViewModel() {
    /**
     * Starts empty, so every channel shows until some text is set. Only setFilter writes it.
     */
    private val _filterState = MutableStateFlow("")
    val filterState: StateFlow<String> = _filterState

    /**
     * Setting the same text again emits nothing, because a StateFlow drops equal values.
     */
    fun setFilter(text: String) {
        _filterState.value = text
    }
}

/** Makes the chat list's [FilterViewModel] for the screen's view model store. */
class FilterViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterViewModel() as T
}
