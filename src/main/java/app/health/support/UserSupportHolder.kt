package app.health.support

import repository.SupportRepository

/**
 * Exposes the SupportRepository used by SupportContentLoader for its page request.
 */
class UserSupportHolder(
    val getSetSupportRepository: SupportRepository,
)
