package app.pronoun

// Empty content of the expand/collapse indicator.
object IndicatorLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Draws nothing and ignores all three arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
