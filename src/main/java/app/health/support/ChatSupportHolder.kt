package app.health.support

import repository.SupportRepository

/**
 * Exposes the SupportRepository used by SupportContentSaver for its page request.
 */
class ChatSupportHolder(
    val getSetSupportRepository: SupportRepository,
)
