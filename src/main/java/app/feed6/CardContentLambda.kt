/*
 * Builds a feed card's column body: a tappable row with the selected option and a chevron, then
 * CardMenuContentLambda's menu drawn under a theme whose extra-small shape has 12dp corners, with
 * the same constructor values passed on.
 */
package app.feed6

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppTypography
import com.welnetix.R

class CardContentLambda(
    private val scale: Double,
    private val onIntent: (Any) -> Unit,
    private val state: FeedScreenState,
    private val enabled: Boolean
) {
    /**
     * Needs ColumnScope for weight. The click handler is remembered per onIntent, so
     * recompositions reuse it until onIntent changes.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = remember(onIntent) { IntentDispatcher(onIntent, 29) })
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill = false, a long option shrinks the text instead of pushing the chevron
            // out, while a short one keeps its own width.
            Text(
                text = state.selectedOption,
                modifier = Modifier
                    .padding(start = 12.dp, end = 8.dp)
                    .weight(1f, fill = false),
                style = AppTypography.labelStyle
            )
            // The null description marks the chevron as decorative for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }

        // Menu content gets 12dp rounded corners for the extra-small shape
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp))
        ) {
            // Only this call sees the 12dp extra-small shape.
            CardMenuContentLambda(scale, onIntent, state, enabled).content()
        }
    }
}
