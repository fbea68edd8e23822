/*
 * A single clickable interest row. Selection changes only the font weight, and the composer and
 * changed arguments are never read.
 */
package app.links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.theme.AppTypography
import app.dto3.InterestDto

/** The interests list's rows, as their compiled form calls them (composer and flags last). */
object UrlHelper {
    /** One interest: its description (else its category); a chosen one is bold; a tap toggles it. */
    @JvmStatic
    fun InterestItem(interest: InterestDto, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        // The text falls back from description to category to an empty string. Padding is applied
        // after clickable, so the padded area responds to taps as well.
        Text(
            text = interest.description ?: interest.category ?: "",
            modifier = Modifier.clickable { onClick() }.padding(horizontal = 12.dp, vertical = 8.dp),
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            style = AppTypography.body,
        )
    }
}
