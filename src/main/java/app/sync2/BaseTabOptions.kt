package app.sync2

import androidx.compose.ui.graphics.painter.Painter as c_2

/**
 * Display options for one tab: its index, title and two icons.
 */
data class BaseTabOptions(
    val index: UShort,
    val title: String,
    val selectedIcon: c_2,
    val unselectedIcon: c_2,
) {
    /** The options as Voyager's TabOptions (the selected icon), as the compiled form's options getter gives them. */
    fun toTabOptions(): c3.b_2 = c3.b_2(index, title, selectedIcon)
}
