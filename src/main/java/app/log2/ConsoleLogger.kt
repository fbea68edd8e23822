/*
 * Prints log messages to standard output when their level is at least the fixed threshold of 2, so
 * debug messages are dropped and info, warn and error are printed.
 */
package app.log2

import kotlin.jvm.internal.Intrinsics as ListHashHelper
import com.amplitude.common.Logger

internal class ConsoleLogger : Logger {

    // Messages below this level are not printed.
    private val level: Int = 2

    override fun debug(message: String) {
        log(1, message)
    }

    override fun info(message: String?) {
        log(2, message)
    }

    override fun warn(message: String) {
        log(3, message)
    }

    override fun error(message: String) {
        log(4, message)
    }

    fun log(level: Int, message: String?) {
        // compare is positive when the threshold is above the message level: debug (1) against 2
        // gives 1 and is skipped, info (2) gives 0 and prints.
        val debug = ListHashHelper.compare(this.level, level)
        return when {
            debug > 0 -> Unit
            else -> println(message)
        }
    }

    companion object {
        /**
         * One shared instance, exposed as a static field to Java callers.
         */
        @JvmField
        val instance = ConsoleLogger()
    }
}
