package app.search

import kotlin.jvm.functions.Function1

/**
 * Function that maps every value to null.
 */
class NullLambda : Function1<Any?, Any?> {
    /**
     * The argument is ignored in every case.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        /**
         * Shared instance, as the class holds no state.
         */
        @JvmField val INSTANCE: NullLambda = NullLambda()
    }
}
