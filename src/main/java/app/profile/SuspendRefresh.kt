/*
 * Stores the given alert in inappropriateContentAlert through one reduceState update.
 */
package app.profile

import app.feed.model.InappropriateContentAlertDto

internal suspend fun FeedViewModel.suspendRefresh(repository: InappropriateContentAlertDto) {
    reduceState { currentState -> currentState.copy(inappropriateContentAlert = repository) }
}
