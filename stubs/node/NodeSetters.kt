// Compose UI's ComposeUiNode companion (its node constructor and setters) under the lost-prefix
// name (node.NodeSetters) that compiled-form lambdas read them by: the stand-in's own values.
package node

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val CONSTRUCTOR = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_MODIFIER = ComposeUiNode.SetModifier
    @JvmField val SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash
}
