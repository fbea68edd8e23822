/*
 * Pair of Dimensions with value equality, hashing and a readable toString; it is the result type
 * of every DimensionResolver.
 */
package app.layout

class Size(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * The two hashes are combined with multiplier 31, so swapping width and height usually changes
     * the hash.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {

        /**
         * Shared instance whose sides are both Undefined.
         */
        val UNDEFINED = Size(Undefined, Undefined)
    }
}
