/*
 * Collects the suggestions use case with a null argument and posts each result as a
 * SuggestionsLoad event.
 */
package app.feed6

internal class ObserveSettingsJob(
    private val viewModel: FeedViewModel,
) {
    suspend operator fun invoke() {
        viewModel.suggestionsUseCase(null)
            .collect { viewModel.addEvent(SuggestionsLoad(it)) }
    }

}
