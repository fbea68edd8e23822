/*
 * Draws the underline for one tab of a tab row. It is offset to that tab's position, inset 12 dp
 * on each side and drawn 1 dp thick. The color is primary when selected, secondary otherwise.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors

class TabIndicatorLambda(private val tabIndex: Int, private val selected: Boolean) : Function3<List<TabPosition>, Composer, Int, Unit> {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, i: Int) {
        // An index at or past the end, such as 4 when there are four positions, draws no indicator
        // instead of indexing out of range.
        if (tabIndex < tabPositions.size) {
            val modifier = with(TabRowDefaults) {
                Modifier.tabIndicatorOffset(tabPositions[tabIndex])
            }.padding(horizontal = 12.dp)
            TabRowDefaults.Indicator(modifier, 1.dp, if (selected) AppColors.primary else AppColors.secondary)
        }
    }
}
