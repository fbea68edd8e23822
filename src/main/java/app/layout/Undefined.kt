/*
 * Singleton Dimension that resolveDimension returns for WRAP_CONTENT, meaning no fixed pixel size.
 */
package app.layout

object Undefined : Dimension() {

    override fun toString(): String {
        return "Dimension.Undefined"
    }
}
