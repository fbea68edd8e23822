/*
 * Screen route value that carries the id of a feed.
 */
package app.home

data class OpenThreadScreen(val feedId: String) : ScreenRoute()
