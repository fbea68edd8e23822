/*
 * Wraps a remembered insets callback around the incoming modifier and renders a ContainerSurface
 * whose content is a ContentSlotBody built from the stored slot values. The class itself is the
 * composable lambda: invoke takes the modifier, the composer and Compose's changed bits, skips
 * when nothing changed, and otherwise rebuilds the modifier chain and body lambda. The callback is
 * shared across recompositions through the composer's remembered slot.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import app.layout.CombinedInsets
import app.layout.InsetsCallback
import app.layout.InsetsModifierFactory
import app.surface.ContainerSurface
import kotlin.jvm.internal.Lambda

class ChatContentSlot(
    val host: SetShowSupportContinuation,
    val theme: CombinedInsets,
    val padding: Long,
    val onClick: Long,
    val enabled: Boolean,
    val header: Int,
    val leading: Function2<Composer, Int, Unit>,
    val trailing: ComposableLambda,
    val containerColor: Function2<Composer, Int, Unit>,
    val contentColor: Function2<Composer, Int, Unit>,
    val footer: Function3<Any, Composer, Int, Unit>,
    val shape: ContentSlotState,
) : Function3<Modifier, Composer, Int, Unit>,
    Lambda<Unit>(3) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int,
    ) {
        val modifier: Modifier = p1
        val composer: Composer = p2
        // If the caller left the modifier's bits unset, they are filled from composer.changed: 4
        // when the modifier differs, 2 when it is equal; for example p3 = 16 with an unchanged
        // modifier gives 18.
        val changed = if ((p3 and 6) == 0) p3 or (if (composer.changed(modifier)) 4 else 2) else p3
        // Skips only when the masked bits are exactly 18 and the composer allows skipping; p3 = 0
        // with an unchanged modifier gives 2, so the body still runs.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The insets callback is remembered until the host or the insets change
            val inputsChanged = composer.changed(host) or composer.changed(theme)
            var callback = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (inputsChanged || callback === Composer.Empty) {
                callback = InsetsCallback(host, 26, theme)
                composer.updateRememberedValue(callback)
            }
            val insetsModifier = modifier.composed(NoInspectorInfo, InsetsModifierFactory(0, callback as Function1<Any?, Unit>))
            // The body is wrapped as a tracked composable lambda under a fixed key so it keeps its
            // identity across recompositions.
            val body = composableLambda(
                composer,
                1772955108,
                true,
                ContentSlotBody(enabled, header, leading, trailing, containerColor, host, contentColor, footer, shape),
            )
            ContainerSurface(insetsModifier, null, padding, onClick, null, 0.0f, body, composer, 1572864, 50)
        }
    }
}
