package app.health.support

import repository.SupportRepository

/**
 * Wraps the SupportRepository that SupportLoader reads to send the selected tags.
 */
class SupportRepositoryHolder(val getSetSupportRepository: SupportRepository)
