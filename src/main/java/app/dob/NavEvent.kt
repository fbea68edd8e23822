/*
 * Root of the navigation events, such as GoBack, the view model sends.
 */
package app.dob

sealed class NavEvent
