/*
 * Sealed root of intents passed to onIntent, such as SetHealth.
 */
package app.peldabex.ui

sealed class HealthIntent
