package app.health.support

import repository.ShowHealthSupportRepository

/**
 * Wraps a ShowHealthSupportRepository so it can be passed around as one value.
 */
class ShowHealthSupportHolder(val setShowHealthSupportRepository: ShowHealthSupportRepository)
