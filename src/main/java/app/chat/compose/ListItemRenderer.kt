/*
 * Renders the image entry at a lazy list index as a bordered, clickable card that shows its
 * metadata through ImageContent. The selected flag and both MutableStates are captured once per
 * renderer, so every index it draws shares the same border colour and the same pair of states
 * handed to SelectItemAction on click.
 */
package app.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import image.ImageContent
import model.ImageEntry
import app.compose.theme.AppColors

// Содержимое элемента ленивого списка для позиции index
class ListItemRenderer(
    private val items: List<ImageEntry>,
    private val selected: Boolean,
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val last = items[index]
        val metadata = last.metadata
        val borderColor = if (selected) AppColors.selectedBorder else AppColors.unselectedBorder
        // The outer padding leaves gaps of 6dp above, 12dp at the end and 18dp below the card;
        // clickable comes before the inner 12dp padding, so that padding is part of the touch
        // area.
        val modifier = Modifier
            .padding(top = 6.dp, end = 12.dp, bottom = 18.dp)
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.onPrimary, RectangleShape)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = SelectItemAction(metadata, startState, endState, 1))
            .padding(12.dp)
        ImageContent(modifier, metadata)
    }
}
