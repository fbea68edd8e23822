/*
 * Passes all four arguments unchanged to LoadEmpty.IconBadge, so the badge's drawing and click
 * handling are decided there.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import badge.LoadEmpty

/**
 * Icon badge used for the "Following" state.
 */
@Composable
fun FollowingBadge(
    modifier: Modifier,
    tint: Color,
    iconPainter: Painter,
    onClick: () -> Unit,
) {
    LoadEmpty.IconBadge(modifier, tint, iconPainter, onClick)
}
