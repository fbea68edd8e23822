/*
 * Draws one hashtag suggestion as a rounded, bordered chip that can be clicked and shows the tag's
 * text. The tag is taken from hashtags at itemIndex. A click runs a SuggestionClickAction built
 * from the tag, startIndex and the caller's text, cursor and visibility state holders.
 */
package app.post.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.clickableSurface
import app.compose.theme.AppColors
import app.ui.chipColors

@Composable
fun SuggestionListItem(
    hashtags: List<String>,
    isSelected: Boolean,
    startIndex: Int,
    textState: MutableState<String>,
    cursorState: MutableIntState,
    visibleState: MutableState<Boolean>,
    itemIndex: Int
) {
    // Throws if itemIndex is outside hashtags.
    val tag = hashtags[itemIndex]
    val colors = chipColors(Color.Transparent)
    val shape = RoundedCornerShape(30.dp)
    // A selected chip gets AppColors.selectedBorder and any other chip gets AppColors.border.
    val border = BorderStroke(1.dp, if (isSelected) AppColors.selectedBorder else AppColors.border)
    val modifier = Modifier.defaultMinSize(minHeight = 34.dp)
    // La acción de clic se recrea solo si cambian la etiqueta o la posición de inicio
    val onClick = remember(tag, startIndex) {
        // The action keeps the text, cursor and visibility holders that were passed in when it was
        // created.
        SuggestionClickAction(tag, startIndex, textState, cursorState, visibleState)
    }
    clickableSurface(onClick, modifier, false, shape, colors, null, border, null) {
        Text(text = tag)
    }
}
