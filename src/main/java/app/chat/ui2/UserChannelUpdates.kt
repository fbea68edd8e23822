package app.chat.ui2

import kotlinx.coroutines.channels.SendChannel

/**
 * An update of the users' channels while their statuses load ([source] is the loader's producer):
 * the producer is signalled, as the listener's own update signals it before handing on its list.
 */
suspend fun HashtagSearchViewModel.searchInterests(source: Any?, results: List<*>) {
    (source as SendChannel<Unit>).send(Unit)
}
