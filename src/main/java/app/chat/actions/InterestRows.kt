package app.chat.actions

import androidx.compose.runtime.Composer
import app.dto3.InterestDto
import app.links.UrlHelper

/** The interest picker's rows, as the chip items' compiled form calls them (composer and flags last). */
object InterestRows {
    /** One interest row: [isSelected] shows it chosen, a tap calls [onClick]; [enabled] is the list's theme flag, which picks no colour on this row. */
    @JvmStatic
    fun InterestRow(enabled: Boolean, interest: InterestDto, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        UrlHelper.InterestItem(interest, isSelected, onClick, composer, changed)
}
