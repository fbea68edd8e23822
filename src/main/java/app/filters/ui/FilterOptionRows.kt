/*
 * Forwards each result row under this name to LayoutLines.HomeAddressItem, passing every argument
 * unchanged.
 */
package app.filters.ui

import androidx.compose.runtime.Composer
import app.filters.model.FilterOption
import app.layout.LayoutLines

/** The home-address search's result rows under the name the address list's compiled form calls them by. */
object FilterOptionRows {
    /**
     * JvmStatic makes the row callable from Java as a static method on FilterOptionRows.
     */
    @JvmStatic
    fun FilterOptionRow(isDarkTheme: Boolean, option: FilterOption, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        LayoutLines.HomeAddressItem(isDarkTheme, option, onSelect, composer, changed)
}
