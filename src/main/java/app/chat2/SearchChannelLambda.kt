package app.chat2

import androidx.compose.runtime.Composable
import app.chatlist.ChatListVisibilityAction
import app.chatlist.DispatchLambda
import app.common.CreateChannelDialog
import app.search.SearchChannelDialog

/**
 * The private constructor erases handler types so one class can back both dialogs.
 */
class SearchChannelLambda private constructor(
    private val text: String,
    private val onConfirm: Function1<*, *>,
    private val onDismiss: Function0<*>?,
    private val mode: Int,
    // Changed flags of the composable that created this lambda.
    private val changed: Int
) {
    // Search dialog with the search term, click handler and dismiss handler.
    constructor(
        text: String,
        onConfirm: (String?) -> Unit,
        onDismiss: (() -> Unit)?,
        changed: Int
    ) : this(text, onConfirm, onDismiss, mode = 0, changed = changed)

    // Create-channel dialog titled "New message", with onDismiss + onCreateChannelSuccess.
    constructor(
        onDismiss: ChatListVisibilityAction,
        onCreateChannelSuccess: DispatchLambda,
        changed: Int
    ) : this(
        text = "New message",
        onConfirm = onCreateChannelSuccess,
        onDismiss = onDismiss,
        mode = 1,
        changed = changed
    )

    /**
     * The casts hold because each public constructor stores onConfirm and onDismiss with the types
     * its mode casts back to.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Mode 0 comes only from the search constructor; any other value renders the
        // create-channel dialog.
        when (mode) {
            0 -> SearchChannelDialog(text, onConfirm as (String?) -> Unit, onDismiss as (() -> Unit)?)
            else -> CreateChannelDialog(onDismiss as ChatListVisibilityAction, onConfirm as DispatchLambda)
        }
    }
}
