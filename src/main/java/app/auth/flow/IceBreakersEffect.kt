/*
 * Base type for the one-off effects that the ice breakers view model sends.
 */
package app.auth.flow

sealed class IceBreakersEffect
