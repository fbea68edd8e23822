// Stand-in for the Stream chat UI's AttachmentsPickerViewModel under its obfuscated name Cd.d_2:
// A = the attachments picked so far.
package Cd

import kotlinx.coroutines.flow.MutableStateFlow

open class d_2 {
    @JvmField val A: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
}

/** Stream chat Compose UI's messages view model under its obfuscated name q_2: g = perform a message action. */
open class q_2 {
    val actions = ArrayList<Any?>()
    fun g(action: Any?) { actions.add(action) }
}
