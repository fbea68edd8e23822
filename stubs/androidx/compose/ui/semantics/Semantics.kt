// Stand-in for Compose UI semantics (androidx.compose.ui.semantics): a content description set
// here names the node in the screen tree, so a tap can find it.
package androidx.compose.ui.semantics

import androidx.compose.runtime.UiNode
import androidx.compose.ui.Modifier

enum class Role { Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList }

class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var role: Role? = null
    var testTag: String? = null
    var text: String? = null
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = this.contentDescription ?: ""
    set(value) { this.contentDescription = value }
var SemanticsPropertyReceiver.role: Role
    get() = this.role ?: Role.Button
    set(value) { this.role = value }

class SemanticsElement(val properties: SemanticsPropertyReceiver.() -> Unit) : Modifier.Element {
    override fun apply(node: UiNode) {
        val r = SemanticsPropertyReceiver().apply(properties)
        r.contentDescription?.let { node.description = it }
    }
}

/**
 * This stub ignores mergeDescendants, unlike Compose UI.
 */
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    then(SemanticsElement(properties))
/**
 * Unlike Compose UI, this stub does not clear descendants' semantics, so it acts just as semantics
 * does.
 */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = then(SemanticsElement(properties))

/** SemanticsProperties.kt's facade as compiled-form lambdas call it (`semantics { contentDescription = ... }`). */
object SemanticsPropertiesKt {
    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
}
