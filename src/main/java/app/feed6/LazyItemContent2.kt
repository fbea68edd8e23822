/*
 * Draws the label at the given index as a clickable bordered item, and a click hands that label to
 * onSelect. A 12f gap goes before index 0 and after index 3. Change checks on scope and index are
 * merged into the flags before the code decides whether to skip the body.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyItemScope
import app.actions.ClickAction
import app.chat.actions.TextContentLambda
import app.main.callbacks.Navigator
import kotlin.jvm.internal.Lambda

class LazyItemContent2(val labels: List<String>, val color: Long, val onSelect: Navigator) :
    Lambda<Unit>(4), (LazyItemScope, Int, W.r_2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: W.r_2, flags: Int) {
        val dirty: Int
        if ((flags and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // Scope adds 4 if changed, else 2; index adds 32 if changed, else 16. With flags 128 and
        // nothing changed, 128|2|16 = 146, which passes the 0x93 check. With flags 0 the most it
        // can reach is 18, so the body always runs.
        val changedFlags = if ((flags and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty
        if ((changedFlags and 0x93) == 146 && composer.G()) {
            composer.V()
        } else {
            // Throws if index is outside labels.
            val label = this.labels[index]
            composer.b0(-867611965)
            composer.b0(-1274915152)
            val modifier = i0.o_2.c
            // Leading gap before the first item
            if (index == 0) {
                B.g_2.c(composer, androidx.compose.foundation.layout.c_2.t(modifier, 12f))
            }
            composer.s(false)
            val brush = z0.f_2.K(this.color, composer, 0)
            val roundedShape = H.f_2.a(30)
            val border = Xh.u_2.e((composer.l(U.b0_2.a) as U.Z_2).b, 1f)
            val banner = androidx.compose.foundation.layout.c_2.b(modifier, 0.0f, 34f, 1)
            E3.h_2.b(
                ClickAction(this.onSelect, 5, label),
                banner,
                false, roundedShape, brush, null, border,
                null, e0.b_2.d(1836730342, composer, TextContentLambda(label, 10)), composer, 100663344
            )
            composer.b0(-1274861392)
            // Trailing gap after the item at index 3
            if (index == 3) {
                B.g_2.c(composer, androidx.compose.foundation.layout.c_2.t(modifier, 12f))
            }
            composer.s(false)
            composer.s(false)
        }
    }
}
