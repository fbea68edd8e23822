/*
 * Stateless singleton event; any reference to this object compares equal to it.
 */
package app.feed5

object ClearCreateComment : ReportScreenEvent() {
    override fun equals(other: Any?): Boolean = other is ClearCreateComment

    override fun hashCode(): Int = -1579704848
    override fun toString(): String = "ClearCreateComment"
}
