package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import repository.SupportRepository

/**
 * Exposes the SupportRepository used by SupportListLoader for its id-list request.
 */
class TicketSupportHolder(
    val getSetSupportRepository: SupportRepository,
) {
    /** Sets the user's health tags to the tags with these ids. */
    operator fun invoke(peldaBexIds: List<String>): Flow<Any?> =
        flow { SupportListLoader(this@TicketSupportHolder, peldaBexIds.map(String::toLong))(this) }
}
