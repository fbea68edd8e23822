/*
 * Renders a scrollable column with two bordered, tappable rows, "Replace image" and "Delete
 * image", each passing its tap to a callback given at construction. The class is itself a
 * composable function value, so an instance can fill any `@Composable () -> Unit` slot and draws
 * the rows when invoked.
 */
package app.attachment.picker

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

/**
 * isHighlighted only picks the border color shared by both rows; taps leave the class through the
 * two callbacks alone.
 */
class ProfileBannerImageActions(
    private val isHighlighted: Boolean,
    private val onReplaceClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // Computed once per composition and used by both rows, so their borders always match.
            val borderColor = if (isHighlighted) ColorPalette.primary else ColorPalette.surface
            val textColor = LocalContentColor.current

            // Modifier order matters here: the top padding lies outside the border, clipping
            // before clickable keeps the press ripple inside the 12dp rounded shape, and the 11dp
            // padding after clickable widens the tappable area around the label.
            Text(
                text = "Replace image",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                    .clip(shape = RoundedCornerShape(12.dp))
                    .clickable(onClick = remember(onReplaceClick) { { onReplaceClick() } })
                    .padding(11.dp),
                color = textColor,
                style = TypeScale.Typography.bodySmall.copy(textAlign = TextAlign.Center)
            )

            // Uses the same modifier chain as the replace row; only the label and the callback
            // differ.
            Text(
                text = "Delete image",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                    .clip(shape = RoundedCornerShape(12.dp))
                    .clickable(onClick = remember(onDeleteClick) { { onDeleteClick() } })
                    .padding(11.dp),
                color = textColor,
                style = TypeScale.Typography.bodySmall.copy(textAlign = TextAlign.Center)
            )
        }
    }
}
