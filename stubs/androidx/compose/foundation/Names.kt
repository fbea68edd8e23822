// Compose foundation's modifiers in their compiled form under the obfuscated name a_2 (for the
// Kotlin files): b is background(color, shape), f is clickable (bits of [defaults] mark the
// arguments left out: 1 enabled, 2 the label, 4 the role).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /**
     * onClickLabel reaches clickable, which drops it here; Compose uses it as the accessibility
     * label.
     */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick() }

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) as the compiled
     * form passes it (label and role as one argument); bit 8 of [defaults] marks enabled left out.
     */
    @JvmStatic fun e(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?,
        onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(interactionSource, indication, enabled = defaults and 8 != 0 || enabled) { onClick() }
}
