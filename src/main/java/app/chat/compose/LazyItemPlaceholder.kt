/*
 * Lazy-list item content that draws a Placeholder box with the same 1dp border, background and 6dp
 * rounded clip as a friend card, but with no click handling. widthState and heightState are read
 * during composition, so changing either state recomposes the item with the new size.
 */
package app.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ui.BorderKt
import app.compose.theme.AppColors

class LazyItemPlaceholder(
    val isSelected: Boolean,
    val widthState: MutableState<Dp>,
    val heightState: MutableState<Dp>,
    val kind: Int,
) {
    // Every kind renders the same placeholder.
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Padding is applied first, then the width is capped, then fillMaxWidth fills up to that
        // cap. For example, with 360dp available, the 12dp start and end padding leave 336dp, and
        // a 200dp cap gives a 200dp-wide box. The height is always exactly heightState.value.
        BorderKt.Placeholder(
            Modifier
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 18.dp)
                .widthIn(max = widthState.value)
                .fillMaxWidth()
                .height(heightState.value)
                .border(1.dp, if (isSelected) AppColors.OutlineStrong else AppColors.Outline, RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.onPrimary)
                .clip(RoundedCornerShape(6.dp))
                .padding(12.dp),
        )
    }
}
