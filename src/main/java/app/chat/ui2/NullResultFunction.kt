package app.chat.ui2

import kotlin.jvm.internal.Lambda

/**
 * Function that ignores its argument and always yields null.
 */
public final class NullResultFunction : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument is never read, so any value, including null, gives the same null.
     */
    override fun invoke(its: Any?): Any? {
        return null
    }

    /**
     * A single shared instance works because the function holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE: NullResultFunction = NullResultFunction()
    }
}
