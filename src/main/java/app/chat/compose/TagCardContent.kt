/*
 * Renders one of three tag layouts, fixed at construction by which public constructor is used. The
 * title-first constructor gives a single hashtag tag. The selected-first one gives a full-width
 * row with a check icon when selected. The one-argument form gives a "Group" badge beside an
 * outlined chip with a fixed title. invoke ignores its first argument, so one instance can serve
 * as content for any scope type.
 */
package app.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import com.welnetix.R

class TagCardContent private constructor(
    val mode: Int,
    val selected: Boolean,
    val title: String
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The two-argument constructors differ only in parameter order, so swapping title and selected
     * changes the layout from mode 2 to mode 0.
     */
    constructor(title: String, selected: Boolean) : this(2, selected, title)
    constructor(selected: Boolean, title: String) : this(0, selected, title)
    constructor(selected: Boolean) : this(1, selected, "Pokemon-Go")

    override fun invoke(row: Any?, composer: Composer, changed: Int) {
        // Any mode other than 0 or 1 draws the hashtag tag, limited to one line.
        when (mode) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val textColor = if (selected) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.primary
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .align(Alignment.CenterVertically),
                    color = textColor,
                    style = TypeScale.cardLabel
                )
                // The weighted Spacer takes all width left after the title, pushing the check icon
                // to the right edge; without it the icon would sit right after the text.
                Spacer(modifier = Modifier.weight(1f))
                if (selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_ally),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 17.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                    )
                }
            }
            1 -> {
                // Both Texts go straight into the caller's layout with no wrapping Row, so their
                // arrangement depends on the scope that invokes this content.
                Text(
                    text = "Group",
                    modifier = Modifier
                        .background(color = ColorPalette.chipBackground, shape = RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = ColorPalette.textColor,
                    style = TypeScale.smallLabel
                )
                // Modifier order matters: the 3 dp start padding lies outside the border, and the
                // 6 dp by 3 dp padding lies inside it, so the outline wraps the text plus its
                // inner padding.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .border(
                            width = 1.dp,
                            color = if (selected) ColorPalette.accent else ColorPalette.outline,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = TypeScale.smallLabel
                )
            }
            else -> Text(
                text = "#$title",
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 9.dp),
                color = if (selected) ColorPalette.selectedText else ColorPalette.textColor,
                maxLines = 1,
                style = TypeScale.tagLabel
            )
        }
    }
}
