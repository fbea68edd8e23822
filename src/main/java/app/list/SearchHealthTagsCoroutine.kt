/*
 * Queries tags for a term. The term is recorded when the flow starts, and any completion cause is
 * passed with it to the error handler.
 */
package app.list

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun searchHealthTags(
    search: String,
    viewModel: SupportViewModel
) {
    viewModel.getSupportNeedUseCase(
        search
    ).onStart { updateSearchTerm(search, viewModel) }
        .onCompletion { cause -> onSearchTermError(cause, search, viewModel) }
        .collect(SearchResultCollector(viewModel, search))
}
