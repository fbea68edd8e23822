/*
 * A one-argument function that always returns null; INSTANCE is one shared instance.
 */
package app.feed6

import kotlin.jvm.internal.Lambda

class NullInvoker : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullInvoker()
    }
}
