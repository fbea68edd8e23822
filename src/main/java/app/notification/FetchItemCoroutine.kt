/*
 * Coroutine body that passes the stored item key to the view model's fetchItem as a
 * FetchItemRequest.
 */
package app.notification

import kotlinx.coroutines.CoroutineScope

class FetchItemCoroutine(val viewModel: NotificationsViewModel, val itemKey: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.fetchItem(FetchItemRequest(itemKey))
    }
}
