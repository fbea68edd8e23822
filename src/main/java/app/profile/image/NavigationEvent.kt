/*
 * Sealed root of navigation events, so a when over its subclasses can be exhaustive.
 */
package app.profile.image

sealed class NavigationEvent
