/*
 * Wraps a search string in a cold flow; each collection builds a new SupportContentSaver and
 * queries the repository again.
 */
package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import repository.SupportRepository

class ChatSupportHolder(
    val getSetSupportRepository: SupportRepository,
) {
    /** Searches the health tags for [search]. */
    operator fun invoke(search: String): Flow<Any?> = flow { SupportContentSaver(this@ChatSupportHolder, search)(this) }
}
