package app.components.cards

import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The cards' colours and elevation, as the compiled form asks for them. */
object CardStyles {
    /** Card colours with [containerColor]. */
    @JvmStatic
    fun colors(containerColor: Color, composer: Composer, changed: Int): Any = CardDefaults.cardColors(containerColor = containerColor)

    /** The same, with the default flags. */
    @JvmStatic
    fun containerColors(containerColor: Color, composer: Composer): Any = CardDefaults.cardColors(containerColor = containerColor)

    /** A card elevation of [defaultElevation]. */
    @JvmStatic
    fun elevation(defaultElevation: Dp, composer: Composer, default: Int): Any = CardDefaults.cardElevation(defaultElevation = defaultElevation)
}
