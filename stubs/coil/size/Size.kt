// Stand-in for Coil's image size types: a width and a height, each a pixel count or undefined.
package coil.size

sealed class Dimension {
    data class Pixels(val px: Int) : Dimension()
    data object Undefined : Dimension()
}

data class Size(val width: Dimension, val height: Dimension)
