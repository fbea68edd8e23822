// Stand-in for Compose UI's MeasurePolicy (androidx.compose.ui.layout): what a layout node would
// measure its children with. Nothing is measured here; the policy is only set on the node.
package androidx.compose.ui.layout

interface MeasurePolicy
