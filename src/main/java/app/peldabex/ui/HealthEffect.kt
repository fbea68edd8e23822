/*
 * Sealed root of the screen's one-off effects, such as GoBackEditProfile.
 */
package app.peldabex.ui

sealed class HealthEffect
