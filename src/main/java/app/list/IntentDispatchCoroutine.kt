/*
 * Maps each support intent to its effect on the store. Most intents only replace one state field
 * through reduceState. A search also starts a tag query, and a save runs the save use case while
 * the screen is marked disabled.
 */
package app.list

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal suspend fun dispatchIntent(
    intent: SupportIntent,
    viewModel: SupportViewModel
) {
    when (intent) {
        is AddSelectSupport -> {
            // The tag is appended, so the selection keeps the order in which tags were picked.
            viewModel.reduceState { it.copy(selectedSupport = it.selectedSupport + intent.peldaBexDto) }
        }

        is EnterSearch -> {
            viewModel.reduceState { it.copy(enteredText = intent.search) }

            // The text is stored first; the query then runs in its own coroutine, so dispatch does
            // not wait for results.
            viewModel.launch { searchHealthTags(intent.search, viewModel) }
        }

        is SetSupport -> {
            val peldaBexIds = intent.peldaBexIds
            // Disabled becomes true before the first value and false again when the flow ends,
            // fails or is cancelled.
            viewModel.launch {
                viewModel.setSupportUseCase(
                    peldaBexIds
                ).onStart { 
                    updateDisabledState(true, viewModel) 
                }.onCompletion { 
                    updateDisabledState(false, viewModel) 
                }.collect(DestinationSelectorCollector(viewModel))
            }
        }

        is RemoveSelectInterest -> {
            // Entries are matched by id, so every entry with that id is removed, not only the
            // instance passed in.
            viewModel.reduceState {
                it.copy(
                    selectedSupport = it.selectedSupport.filterNot { interest -> interest.id == intent.peldaBexDto.id })
            }
        }

        is ToggleExpanded -> {
            viewModel.reduceState { it.copy(isExpanded = intent.value) }
        }

        is SetOverflowing -> {
            viewModel.reduceState { it.copy(isOverflowing = intent.value) }
        }

        is SetSelectedRowCount -> {
            viewModel.reduceState { it.copy(selectedRowCount = intent.value) }
        }
    }
}
