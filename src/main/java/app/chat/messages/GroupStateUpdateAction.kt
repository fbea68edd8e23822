/*
 * Writes into two Compose states from a one-argument callback whose meaning depends on variant: a
 * string check for 0, and a poll options list otherwise.
 */
package app.chat.messages

import androidx.compose.runtime.MutableState
import chat.ui.state.PollOptionItem

public class GroupStateUpdateAction(private val primaryState: MutableState<Any>, private val secondaryState: MutableState<Any?>, private val variant: Int) :
    Function1<Any?, Unit> {
    public override fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                // A null or blank string sets secondaryState true, and anything else sets
                // primaryState true; neither flag is reset to false here.
                val str = it as String?
                if (!str.isNullOrBlank()) {
                    this.primaryState.value = true
                } else {
                    this.secondaryState.value = true
                }
            }
            else -> {
                primaryState.value = (it as List<*>)
                // True if any option has an error, and false for an empty list.
                secondaryState.value = it.any { option -> (option as PollOptionItem).error != null }
            }
        }
    }
}
