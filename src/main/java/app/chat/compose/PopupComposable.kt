/*
 * Packs three unrelated composable calls into one zero-argument composable. mode picks the call,
 * and the untyped first to fourth values are cast back to that call's parameter types, while
 * action and color are typed and passed to every branch.
 */
package app.chat.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.reactions.ReactionPopup
import app.chat.ui.InitialsAvatar
import app.ui.surface.IconSurface

/** Shows one of three composables, chosen by [mode], with the captured values. */
internal class PopupComposable(
    private val mode: Int,
    private val first: Any,
    private val action: () -> Unit,
    private val second: Any?,
    private val color: Long,
    private val third: Any?,
    private val fourth: Any?,
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Modes 0 and 1 are fixed, and any other value draws InitialsAvatar, where first is the
        // text and second the modifier.
        when (mode) {
            // fourth is cast to a non-nullable content lambda, so it must not be null here, while
            // second and third may be.
            0 ->
                ReactionPopup(
                    first as PopupState,
                    action,
                    second as Boolean?,
                    color,
                    third as h1.E_2?,
                    fourth as @Composable () -> Unit,
                )
            1 ->
                IconSurface(
                    first as Modifier,
                    second as p0.A0_2?,
                    color,
                    action,
                    third as (@Composable RowScope.() -> Unit)?,
                    fourth as (@Composable RowScope.() -> Unit)?,
                )
            else ->
                InitialsAvatar(
                    first as String,
                    second as Modifier,
                    third as p0.A0_2?,
                    fourth as Q0.c0_2?,
                    color,
                    action,
                )
        }
    }
}
