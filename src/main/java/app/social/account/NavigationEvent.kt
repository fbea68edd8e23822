/*
 * Sealed root of navigation effects, such as GoBack, that view models send.
 */
package app.social.account

sealed class NavigationEvent
