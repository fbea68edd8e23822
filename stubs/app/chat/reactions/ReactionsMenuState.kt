// Stand-in for the Stream chat Compose UI's reactions menu state, under the name the app's merged
// callbacks use: whether the menu shows.
package app.chat.reactions

import androidx.compose.runtime.MutableState

class ReactionsMenuState(val visibleState: MutableState<Boolean>)
