package app.auth.flow

/**
 * The ice-breaker list's state under the name the merged reducers and list content give it.
 */
typealias IceBreakersState = IceBreakersSate
