package app.health.support

import repository.ShowHealthSupportRepository

/**
 * Exposes the ShowHealthSupportRepository that HealthSupportSetter passes the enabled flag to.
 */
class HealthSupportHolder(
    val setShowHealthSupportRepository: ShowHealthSupportRepository,
)
