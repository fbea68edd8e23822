package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import repository.SupportRepository
import result.okValueOrThrow

/**
 * Exposes the SupportRepository used by SupportListLoader for its id-list request.
 */
class TicketSupportHolder(
    val getSetSupportRepository: SupportRepository,
) {
    /** Sets the user's health tags to the tags with these ids; an Err fails the flow with its error. */
    operator fun invoke(peldaBexIds: List<String>): Flow<Any?> =
        flow { SupportListLoader(this@TicketSupportHolder, peldaBexIds.map(String::toLong))(this) }
            .onEach { it.okValueOrThrow() }
}
