// Voyager's tab types under their obfuscated package c3: a_2 is Tab, b_2 is TabOptions.
package c3

import androidx.compose.ui.graphics.painter.Painter

interface a_2 : cafe.adriel.voyager.navigator.tab.Tab
class b_2(index: UShort, title: String, icon: Painter? = null) : cafe.adriel.voyager.navigator.tab.TabOptions(index, title, icon)
