// Stand-in for Voyager's tabs (cafe.adriel.voyager.navigator.tab): a tab is a screen with options.
package cafe.adriel.voyager.navigator.tab

import androidx.compose.ui.graphics.painter.Painter
import cafe.adriel.voyager.core.screen.Screen

open class TabOptions(val index: UShort, val title: String, val icon: Painter? = null)

interface Tab : Screen
