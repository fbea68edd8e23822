// Stand-in for Compose UI focus (androidx.compose.ui.focus): nothing holds focus on this host.
package androidx.compose.ui.focus

interface FocusManager { fun clearFocus(force: Boolean = false) {}; fun moveFocus(direction: Any?): Boolean = false }
class FocusRequester { fun requestFocus() {}; fun freeFocus(): Boolean = true }

/** A focus requester on a node: nothing holds focus on this host, so the modifier is unchanged. */
fun androidx.compose.ui.Modifier.focusRequester(focusRequester: FocusRequester): androidx.compose.ui.Modifier = this
