/*
 * Base type for the intents handled by IceBreakersViewModel.handleIntent.
 */
package app.auth.flow

sealed class IceBreakersIntent
