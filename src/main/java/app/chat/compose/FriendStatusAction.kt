/*
 * Click handler that reads the stored friendStatus at click time, turns it into a label and calls
 * onAdd, onPending or onAccept to match. A label that matches none of these three cases does
 * nothing.
 */
package app.chat.compose

import format.LayoutLines
import ui.ButtonKt

class FriendStatusAction(
    val friendStatus: String,
    val onAdd: () -> Unit,
    val onPending: () -> Unit,
    val onAccept: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 matches the short status labels, any other kind the full button labels.
        when (kind) {
            // For example, a status that shortens to "Add" calls onAdd here, while under any other
            // kind the full label must be "Add friend" for onAdd to run.
            0 -> when (LayoutLines.shortStatusLabel(friendStatus)) {
                "Add" -> onAdd()
                "Pending" -> onPending()
                "Accept" -> onAccept()
            }
            else -> when (ButtonKt.statusLabel(friendStatus)) {
                "Add friend" -> onAdd()
                "Pending" -> onPending()
                "Accept" -> onAccept()
            }
        }
    }
}
