/*
 * Sealed base type for the navigation events that HomeViewModel emits.
 */
package app.onboarding

sealed class Screen
