/*
 * Wraps a search string in a cold flow that, when collected, runs SupportStatusLoader and emits
 * the repository's routed results.
 */
package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import repository.SupportRepository

class SupportStatusHolder(
    val getSetSupportRepository: SupportRepository,
) {
    /** Searches the support needs for [search]. */
    operator fun invoke(search: String): Flow<Any?> = flow { SupportStatusLoader(this@SupportStatusHolder, search)(this) }
}
