/*
 * Data-free singleton event whose equality only checks the type.
 */
package app.feed5

object ClearErrors : ReportScreenEvent() {
    override fun equals(other: Any?): Boolean = other is ClearErrors

    override fun hashCode(): Int = 385518558
    override fun toString(): String = "ClearErrors"
}
