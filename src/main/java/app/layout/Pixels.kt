package app.layout

/**
 * Marks an axis of a fixed extent, [px] pixels.
 */
data class Pixels(val px: Int) : Dimension()
