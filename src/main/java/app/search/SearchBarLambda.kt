/*
 * Draws the search area as a lazy-list item: a full-width column painted with the search
 * background drawable, padded by the given amount and 12 dp on each side. Inside it sits a rounded
 * card holding one TextFieldHint per hint string. The card's border color switches on the
 * highlighted flag. When Compose reports nothing changed, the whole item is skipped.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.R

class SearchBarLambda(private val padding: Float, private val hints: List<String>, private val highlighted: Boolean) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // Content is composed unless the masked flags equal 16 and the composer can skip; only the
        // skip case falls through to skipToGroupEnd.
        if ((i and 81) != 16 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth(1.0f)
            val painterResource = painterResource(R.drawable.ic_bg_search)
            val sized = androidx.compose.foundation.layout.c_2.j(modifier, padding, 0.0f, 2)
            val background = sized
                .paint(painterResource, contentScale = F0.q_2.f)
                .padding(horizontal = 12.dp)
            Column(background) {
                // All three modifiers use the same 16 dp rounded shape, so the shadow, border and
                // fill line up; highlighted picks the highlight border color instead of the normal
                // one.
                val card = Modifier
                    .shadow(6.dp, RoundedCornerShape(16.dp))
                    .border(1.dp, if (highlighted) AppColors.highlightBorder else AppColors.border, RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(16.dp))
                // With three hints the flags passed are true, true, false; an empty list gives an
                // empty card.
                Column(card) {
                    // every hint except the last one is flagged
                    hints.forEachIndexed { index, str ->
                        TextFieldHint(str, index != hints.lastIndex)
                    }
                }
            }
            // Returning here keeps skipToGroupEnd from running after the content has been
            // composed.
            return
        }
        composer.skipToGroupEnd()
    }
}
