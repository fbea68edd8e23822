package app.health.support

import repository.SupportRepository

/**
 * Exposes the SupportRepository used by SupportListLoader for its id-list request.
 */
class TicketSupportHolder(
    val getSetSupportRepository: SupportRepository,
)
