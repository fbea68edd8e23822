package app.feed6

// Content type for a lazy item: the item is read, no type is given
class ItemKeyLambda (private val fastCoerceToInt: List<Any?>) : (Int) -> Any? {
    /**
     * Reading the element throws for an out-of-range index. Null means every item shares one
     * content type.
     */
    override fun invoke(i: Int): Any? {
        fastCoerceToInt[i];
        return null
    }
}
