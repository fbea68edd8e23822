/*
 * Draws onboarding list rows as full-width tappable texts, each function taking two trailing
 * arguments after its own. Every row uses the same modifier order: fill the width, then the click,
 * then the padding, so the padded area is part of the tap target.
 */
package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.dto.IceBreakersDto
import app.dto3.PeldaBexDto

/** List rows of the onboarding lists, as their compiled form calls them (composer and flags last). */
object ResponseUtils {
    /** One ice-breaker: its prompt; a tap picks it. */
    @JvmStatic
    fun IceBreakersItem(isDarkTheme: Boolean, iceBreaker: IceBreakersDto, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        // A null prompt shows an empty row that can still be tapped. The tap hands the whole
        // IceBreakersDto to onClick.
        Text(
            text = iceBreaker.prompt ?: "",
            modifier = Modifier.fillMaxWidth().clickable { onClick(iceBreaker) }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight,
            style = AppTypography.body,
        )
    }

    /** One support need: its name; a tap picks it. */
    @JvmStatic
    fun PeldaBexItem(peldaBex: PeldaBexDto, isDarkTheme: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        // Unlike the ice-breaker row, the tap passes nothing, so the caller's lambda must already
        // know which entry it belongs to.
        Text(
            text = peldaBex.name ?: "",
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight,
            style = AppTypography.body,
        )
    }

    /** One pronoun to choose; the chosen one is bold. */
    @JvmStatic
    fun PronounItem(pronoun: String, isSelected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        // No colour is set, so the text takes the surrounding content colour. Selection changes
        // only the weight, to SemiBold.
        Text(
            text = pronoun,
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            style = AppTypography.body,
        )
    }
}
