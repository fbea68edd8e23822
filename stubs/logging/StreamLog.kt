// Stand-in: the Stream SDK's log facade (io.getstream.log.StreamLog), not served by any registry
// reachable here. Messages go to android.util.Log; AppLog is its obfuscated name (app/json).
package logging

fun interface IsLoggableValidator {
    fun isLoggable(priority: Int, tag: String): Boolean
}

fun interface StreamLogger {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}

object StreamLog {
    @JvmStatic
    var validator: IsLoggableValidator = IsLoggableValidator { _, _ -> true }

    @JvmStatic
    var logger: StreamLogger = StreamLogger { priority, tag, message, throwable ->
        val text = if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable)
        android.util.Log.println(priority, tag, text)
    }

    /** A debug note under the chat tag, as the chat screens' view models log one (AppLog.log). */
    @JvmStatic
    fun log(message: String) {
        if (validator.isLoggable(android.util.Log.DEBUG, "Chat")) logger.log(android.util.Log.DEBUG, "Chat", message, null)
    }
}

typealias AppLog = StreamLog
