// Stand-in for the colours of the form library whose labelled fields some compiled-form lambdas
// draw (library unidentified; its local is read for the label colour only).
package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class DesignColors(val label: Color = Color(0xFF49454F))

object DesignLocals {
    @JvmField val LocalDesignColors = staticCompositionLocalOf { DesignColors() }
}
