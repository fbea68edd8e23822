// Stand-in for Compose UI's ComposeUiNode (androidx.compose.ui.node): the node a compiled-form
// layout creates, and the setters it hands to Updater.set. The composer's startNode already opens
// the screen tree's container; nothing here is measured or kept.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = { object : ComposeUiNode {} }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = {}
        val SetResolvedCompositionLocals: ComposeUiNode.(Any) -> Unit = {}
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = {}
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}
    }
}
