// Stand-in for Compose foundation's bring-into-view (androidx.compose.foundation.relocation):
// every node is in view on this host, so bringing one into view does nothing.
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout

/**
 * Does nothing here, unlike Compose, which scrolls the parents until the node shows.
 */
class BringIntoViewRequester { suspend fun bringIntoView(rect: Any? = null) {} }
fun Modifier.bringIntoViewRequester(requester: BringIntoViewRequester): Modifier = layout("bringIntoViewRequester")
