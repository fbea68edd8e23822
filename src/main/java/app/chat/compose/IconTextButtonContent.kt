/*
 * Draws the inside of an action button in a busy or an idle state. The busy state shows an
 * optional card label beside a fixed 20 dp progress indicator tinted with the spacing colour. The
 * idle state shows an optional tinted 16 dp icon before the text. The outer Row is centred within
 * the RowScope passed to invoke, so this only works as RowScope content.
 */
package app.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnetix.ui.theme.TypeScale

class IconTextButtonContent(
    val hasLabel: Boolean,
    val label: String,
    val spacing: Color,
    val iconResId: Int,
    val iconTint: Color,
    val text: String,
    val textStyle: TextStyle
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * invoke switches between a busy state and an idle state on hasLabel.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Modifier.align is a RowScope member, so with(scope) is needed to align this Row inside
        // the parent row rather than inside itself.
        Row(modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }) {
            if (hasLabel) {
                if (label.length > 0) {
                    Text(
                        text = label,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = p0.C_2.g,
                        style = TypeScale.cardLabel
                    )
                }
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    color = spacing
                )
            } else {
                // A resource id of 0 means the button has no icon.
                if (iconResId != 0) {
                    val painter = painterResource(iconResId)
                    val contentDescription = "Action Button Icon"
                    // The 3 dp end padding lies outside the 16 dp size, so the icon takes 19 dp of
                    // width before the text starts.
                    val iconModifier = Modifier
                        .padding(end = 3.dp)
                        .size(16.dp)
                    Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = iconModifier,
                        colorFilter = ColorFilter.tint(iconTint)
                    )
                }
                Text(text = text, fontSize = 16.sp, style = textStyle)
            }
        }
    }
}
