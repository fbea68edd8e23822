/*
 * Fixed shapes and padding in one object, with the shapes taken from the AppShapes companion.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's dimensions: its shapes and the padding of a screen. [instance] and [default] are the object itself. */
object DimensionValues {
    val shapes = AppShapes.DEFAULT
    val surfaceShape = RoundedCornerShape(12.dp)
    val borderShape = RoundedCornerShape(8.dp)
    val screenPadding = 18.dp
    /**
     * Declared after shapes, which it reads while the object initialises.
     */
    val medium = shapes.medium
    val instance: DimensionValues
        get() = this
    val default: DimensionValues
        get() = this
}
