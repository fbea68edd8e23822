/*
 * Holds the arguments of one BackNavigationBar call so it can run again on recomposition. Each run
 * sets the lowest bit of the stored changed flags and passes the default mask unchanged.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navigation.BackNavigationBar

class BackNavigationLambda(private val checked: Boolean, private val selected: Boolean, private val onBackClick: () -> Unit, private val onOtherClick: (() -> Unit)?, private val changed: Int, private val defaultMask: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        BackNavigationBar(checked, selected, onBackClick, onOtherClick, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
