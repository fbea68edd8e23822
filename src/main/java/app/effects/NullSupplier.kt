package app.effects

/** Always supplies `null`. */
internal object NullSupplier : () -> Any? {
    /**
     * Stands in wherever a supplier must exist but has no value to give.
     */
    override fun invoke(): Any? = null
}
