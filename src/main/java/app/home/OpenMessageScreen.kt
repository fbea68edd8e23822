/*
 * Screen route value that carries the id of a channel.
 */
package app.home

data class OpenMessageScreen(val channelId: String) : ScreenRoute()
