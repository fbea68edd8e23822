/*
 * Defines the base type for one-off events the view model sends to the screen.
 */
package app.onboarding3

sealed class EditPasswordEffect
