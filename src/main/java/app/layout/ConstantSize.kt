/*
 * DimensionResolver that returns the Size it was built with, without suspending; equality and hash
 * depend only on that Size.
 */
package app.layout

class ConstantSize(val size: Size) : DimensionResolver {

    override suspend fun resolve(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstantSize) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int = size.hashCode()
}
