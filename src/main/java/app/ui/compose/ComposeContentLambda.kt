/*
 * Packs three composable content bodies into one function object: kind picks the body, and
 * captured holds the value that body needs. Each body reads the int in p4 as change flags and
 * fills in the bits for its arguments by asking the composer whether they changed. It then either
 * draws, or calls skipToGroupEnd when the flags show nothing changed and the composer is skipping.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.input.MessageInput
import app.chat.messages.AttachmentsPickerAction
import app.dispatch.PostIdFormCoroutine
import app.dispatch.SetShowSupportContinuation
import app.shared.util.rememberDrawablePainter
import app.ui.banner.BannerComponents
import app.ui.components.TypeInfoFactory
import app.ui.icon.drawIcon
import app.ui.layout.LayoutLines
import app.ui.state.ComponentState
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeLocals
import app.ui.theme.ThemeSpacing
import chat.ui.ImageState
import chat.ui.Session
import chat.ui.state.ChannelStateViewModel

/**
 * captured must match kind: a Session for 0, a Function2 for 1, and a ChannelStateViewModel for
 * any other kind, or the cast throws ClassCastException.
 */
@OptIn(InternalComposeApi::class)
class ComposeContentLambda(
    private val captured: Any,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val im = p1 as PostIdFormCoroutine
                val state = p2 as ImageState
                val comp = p3 as Composer
                val x = (p4 as Number).toInt()
                var bits = x
                // If the caller left the state flag unset, it becomes 0x20 when state changed and
                // 0x10 otherwise.
                if (bits and 0x30 == 0) bits = bits or if (comp.changed(state)) 0x20 else 0x10
                // The body skips only when the masked bits equal 0x90 and the composer is
                // skipping, e.g. x 0x80 with state unchanged. With x 0 the bits become 0x10, so
                // the body always composes.
                if ((bits and 0x91) != 0x90 || !comp.skipping) {
                    val ms = LayoutLines.imageResultOf(state)
                    // Draws only for a DrawableState with a non-null drawable; any other result
                    // composes nothing.
                    if (ms is DrawableState) {
                        val d = ms.drawable
                        if (d != null) {
                            val painter = rememberDrawablePainter(d, emptyList<Any?>(), comp)
                            BannerComponents.image(captured as Session, Modifier, painter, comp, 0x30)
                        }
                    }
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val mod = p1 as Modifier
                val st = p2 as ComponentState
                val comp = p3 as Composer
                val x = (p4 as Number).toInt()
                var bits = x
                // The modifier flag uses 4 or 2 and the state flag uses 0x20 or 0x10, each filled
                // in only where the caller left it zero.
                if (bits and 6 == 0) bits = bits or if (comp.changed(mod)) 4 else 2
                if (bits and 0x30 == 0) bits = bits or if (comp.changed(st)) 0x20 else 0x10
                if ((bits and 0x93) != 0x92 || !comp.skipping) {
                    val tc = comp.consume(ThemeLocals.localSpacing) as ThemeSpacing
                    val sized = mod.fillMaxWidth().height(tc.itemHeight)
                    // Shifts the state flags into the first slot: bits 0x92 shifted right by 3
                    // give 0x12, which masked with 0x0E gives 0x02.
                    TypeInfoFactory.content(st, sized, captured as Function2<*, *, *>, comp, (bits shr 3) and 0x0E)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = p1 as SetShowSupportContinuation
                val input = p2 as MessageInput
                val comp = p3 as Composer
                val x = (p4 as Number).toInt()
                var bits = x
                // Only colors gets a flag here; the bits for input stay as passed. With x 0x80 and
                // colors unchanged, bits becomes 0x82, which matches the mask test, so the group
                // may be skipped.
                if (bits and 0x0E == 0) bits = bits or if (comp.changed(colors)) 4 else 2
                if ((bits and 0x28B) != 0x82 || !comp.skipping) {
                    val icon = TypeInfoFactory.icon()
                    // A click runs an AttachmentsPickerAction built from the captured view model
                    // and 1.
                    val modInner = Modifier.clickable(
                        onClick = AttachmentsPickerAction(captured as ChannelStateViewModel, 1),
                    )
                    val align = Alignment.Bottom
                    val modMid = colors.align(align, modInner)
                    val modFinal = modMid.padding(start = 10.dp, end = 5.dp)
                    val tc = comp.consume(ThemeLocals.localColors) as ThemeColors
                    drawIcon(icon, null, modFinal, tc.iconTint, comp, 0x30, 0)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
