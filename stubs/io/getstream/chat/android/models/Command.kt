// Stand-in for the Stream chat SDK's Command model (not served): a slash command a channel offers,
// by name, with the arguments its template shows.
package io.getstream.chat.android.models

data class Command(
    val name: String = "",
    val args: String = "",
)
