/*
 * Stores the given inappropriate-content alert in the view model state and leaves other fields
 * unchanged.
 */
package app.feed6

import app.feed.model.InappropriateContentAlertDto

internal suspend fun ResolveRequestFlow(viewModel: FeedViewModel, alertDto: InappropriateContentAlertDto) {
    // Set the context.
    viewModel.reduceState { it.copy(inappropriateContentAlertDto = alertDto) }
}
