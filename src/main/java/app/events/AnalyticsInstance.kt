package app.events

/**
 * One named analytics client, shared through [InstanceRegistry].
 */
class AnalyticsInstance
