// Stand-in for Compose UI focus (androidx.compose.ui.focus): nothing holds focus on this host.
package androidx.compose.ui.focus

interface FocusManager { fun clearFocus(force: Boolean = false) {}; fun moveFocus(direction: Any?): Boolean = false }
class FocusRequester { fun requestFocus() {}; fun freeFocus(): Boolean = true }

/** A node's focus state; nothing takes focus on this host, so it is never focused. */
interface FocusState { val isFocused: Boolean; val hasFocus: Boolean }

/** Calls [onFocusEvent] with the node's state; as nothing takes focus, it is not called. */
fun androidx.compose.ui.Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): androidx.compose.ui.Modifier = this

/** A focus requester on a node: nothing holds focus on this host, so the modifier is unchanged. */
fun androidx.compose.ui.Modifier.focusRequester(focusRequester: FocusRequester): androidx.compose.ui.Modifier = this
