// A modifier that lays its content out in a given direction (under the name compiled-form lambdas
// call it by); nothing is laid out on this host, so the modifier is handed on as it is.
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

object DirectionModifiers {
    @JvmStatic fun withDirection(modifier: Modifier, direction: LayoutDirection): Modifier = modifier
}
