/*
 * Draws the inside of a tonal button in one of two states chosen by enabled. When true, an
 * optional label is followed by a progress indicator with the button text layered over its centre;
 * when false, only the text is drawn. All inputs are captured in fields, and the instance is
 * invoked as RowScope content, so each recomposition reads the same captured values.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnetix.ui.theme.TypeScale

class FilledTonalButtonContent(
    val enabled: Boolean,
    val label: String,
    val text: String,
    val textStyle: TextStyle,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val iconColor: Color
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (enabled) {
                // An empty label emits no Text at all, so the indicator becomes the first child of
                // the Row.
                if (label.length > 0) {
                    Text(
                        text = label,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = p0.C_2.g,
                        style = TypeScale.cardLabel
                    )
                }
                // Progress indicator with the text drawn on top of it.
                Box(contentAlignment = Alignment.Center) {
                    // horizontalPadding pads all four sides and verticalPadding sets both width
                    // and height; for example 4f and 20f give a 20 dp ring inside a 28 dp box.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontalPadding.dp)
                            .size(verticalPadding.dp),
                        color = iconColor
                    )
                    Text(text = text, fontSize = 16.sp, style = textStyle.copy(color = p0.C_2.j))
                }
            } else {
                Text(text = text, fontSize = 16.sp, style = textStyle)
            }
        }
    }
}
