package app.session

/** The session singleton that sessionModule registers (ActionDispatcher kind 7); nothing reads it. */
class SessionStore
