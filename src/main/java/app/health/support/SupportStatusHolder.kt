package app.health.support

import repository.SupportRepository

/**
 * Exposes the SupportRepository used by SupportStatusLoader for its page request.
 */
class SupportStatusHolder(
    val getSetSupportRepository: SupportRepository,
)
