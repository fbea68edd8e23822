package app.events

/**
 * The session that the events of an [EventQueue] belong to.
 */
class EventSession
