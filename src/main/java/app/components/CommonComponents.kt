/*
 * Draws the onboarding screens' shared top bar and divider. TopBar puts a clickable back arrow on
 * the left and, when help or skip is asked for, one text action aligned right, which reports
 * through the optional callback. Divider passes its thickness and colour to a Material horizontal
 * divider.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.theme.AppTypography
import com.welnetix.R

/** The onboarding screens' shared pieces, as their compiled form calls them (composer and flags last). */
object CommonComponents {
    /**
     * The back bar: a back arrow, and on the right a help or a skip action when asked for; both
     * call [onActionClick] (nothing when it is null).
     */
    @JvmStatic
    fun TopBar(showHelp: Boolean, showSkip: Boolean, onBackClick: Function0<*>, onActionClick: Function0<*>?,
        composer: Composer, changed: Int, default: Int) {
        // The row has 20 dp padding on the start, top and end, and none at the bottom.
        Row(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "Back",
                modifier = Modifier.align(Alignment.CenterVertically).clickable { onBackClick() },
            )
            // Only one action is drawn: help takes its place when both flags are set.
            if (showHelp || showSkip) {
                // Filling the remaining width and arranging to the end pushes the action to the
                // right edge.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // With a null onActionClick, the text still shows but a tap does nothing.
                    Text(
                        text = stringResource(if (showHelp) R.string.help else R.string.skip),
                        modifier = Modifier.padding(top = 12.dp).clickable { onActionClick?.invoke() },
                        color = MaterialTheme.colorScheme.secondary,
                        style = AppTypography.BodyEmphasis,
                    )
                }
            }
        }
    }

    /** A horizontal divider of [thickness] in [color]. */
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Dp, color: Color, composer: Composer, changed: Int, default: Int) {
        // A null modifier falls back to the empty Modifier.
        HorizontalDivider(modifier = modifier ?: Modifier, thickness = thickness, color = color)
    }
}
