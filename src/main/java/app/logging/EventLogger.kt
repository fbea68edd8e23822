package app.logging

/** The event-logger singleton that ActionDispatcher kind 8 registers; nothing reads it. */
class EventLogger
