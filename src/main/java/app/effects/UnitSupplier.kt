package app.effects

/** Does nothing and returns [Unit]. */
internal object UnitSupplier : () -> Unit {
    /**
     * Serves as a no-op callback where an action is required.
     */
    override fun invoke() {}
}
