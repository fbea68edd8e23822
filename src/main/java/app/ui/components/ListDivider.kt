/*
 * Draws a horizontal divider with the caller's modifier, thickness and colour.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The line between a list's rows, [thicknessValue] thick in [colorValue]. */
@Composable
fun ListDivider(modifier: Modifier, thicknessValue: Dp, colorValue: Color) {
    // All three values are required, so Material's default thickness and colour never apply.
    HorizontalDivider(modifier = modifier, thickness = thicknessValue, color = colorValue)
}
