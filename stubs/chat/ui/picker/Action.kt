// Stand-in for the Stream chat Compose SDK's picker actions (not served): the picker was dismissed,
// or an option was selected.
package chat.ui.picker

sealed interface Action

object Dismiss : Action

data class Select(val option: Any? = null) : Action
