package app.events

/**
 * Where an [EventQueue] hands its events on.
 */
interface ChannelRepository
