/*
 * Draws a tappable message banner with a light text colour on the error-text colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

/** A short message over the screen's content, placed by [modifier]; a tap dismisses it. */
@Composable
fun ToastMessage(modifier: Modifier, message: String, onDismiss: () -> Unit) {
    // Modifier order matters here. The first padding is a margin outside the coloured area. The
    // background and the click area then cover the same box. The second padding insets the text by
    // 18 by 12 dp inside that box.
    Text(
        text = message,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 12.dp)
            .background(ColorPalette.errorTextLight)
            .clickable(onClick = onDismiss)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        color = ColorPalette.backgroundLight,
        style = TypeScale.body
    )
}
