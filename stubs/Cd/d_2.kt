// Stand-in for the Stream chat UI's AttachmentsPickerViewModel under its obfuscated name Cd.d_2:
// A = the attachments picked so far.
package Cd

import kotlinx.coroutines.flow.MutableStateFlow

open class d_2 {
    @JvmField val A: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
}

/**
 * Stream chat Compose UI's message list view model under its obfuscated name q_2 (its readable
 * name chat.ui.state.MessageListViewModel extends it): g = perform a message action, j = open the
 * users who reacted to a message.
 */
open class q_2 : androidx.lifecycle.ViewModel() {
    val actions = ArrayList<Any?>()
    /**
     * This stub only records the action; the Stream view model carries it out.
     */
    fun g(action: Any?) { actions.add(action) }
    open fun j(message: io.getstream.chat.android.models.Message) {}
}
