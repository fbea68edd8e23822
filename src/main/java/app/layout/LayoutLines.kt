/*
 * Clickable full-width text rows for home-address results and ice-breaker prompts. Each row casts
 * its untyped callback to a typed one and colors its text by isDarkTheme. The composer and changed
 * arguments are never read. Because clickable comes before padding, the padding is part of the tap
 * area.
 */
package app.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.dto3.IceBreakerPromptDto
import app.homeaddress2.HomeAddressResultDto

/** List rows of the onboarding screens, as their compiled form calls them (composer and flags last). */
object LayoutLines {
    /** One city found by the home-address search: its formatted address; a tap picks it. */
    @JvmStatic
    fun HomeAddressItem(isDarkTheme: Boolean, address: HomeAddressResultDto, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        // The cast is unchecked, so it never fails itself; a callback that expects another
        // argument type throws ClassCastException only when the row is tapped.
        @Suppress("UNCHECKED_CAST")
        val pick = onClick as (HomeAddressResultDto) -> Any?
        Text(
            text = address.formatAddress(),
            modifier = Modifier.fillMaxWidth().clickable { pick(address) }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight,
            style = AppTypography.body,
        )
    }

    /** One ice-breaker prompt to choose: its title; a tap picks it. */
    @JvmStatic
    fun IceBreakerPromptItem(prompt: IceBreakerPromptDto, isDarkTheme: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        // The title falls back to prompt and then to an empty string, so a prompt with neither
        // still shows as a tappable blank row.
        @Suppress("UNCHECKED_CAST")
        val pick = onClick as (IceBreakerPromptDto) -> Any?
        Text(
            text = prompt.titlePrompt ?: prompt.prompt ?: "",
            modifier = Modifier.fillMaxWidth().clickable { pick(prompt) }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight,
            style = AppTypography.body,
        )
    }
}
