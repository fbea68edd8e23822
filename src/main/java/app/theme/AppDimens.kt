/*
 * Shares the AppShapes companion instance, the same one DimensionValues.shapes holds.
 */
package app.theme

/** The app's dimensions as its screens' fields read them: their shapes. */
object AppDimens {
    val shapes = AppShapes.DEFAULT
}
