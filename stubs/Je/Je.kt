// Stand-in for a Stream SDK name filter's trace logging under its obfuscated package Je: c_2 = the
// filter (b = its tagged logger, lazily made; a = the text a target is compared by), b_2 = one
// match (u = the target, v = its distance), d_2 = a tagged logger (a = tag, b = where messages go,
// c = which priorities are logged), over the logging stand-in's StreamLog.
package Je

import logging.StreamLog

class c_2(private val text: (Any?) -> String) {
    @JvmField val b: Lazy<d_2> = lazy { d_2("Chat:NameFilter") }

    fun a(target: Any?): String = text(target)
}

class b_2(@JvmField val u: Any?, @JvmField val v: Int)

class d_2(@JvmField val a: String) {
    @JvmField val b: e_2 = e_2()
    @JvmField val c: f_2 = f_2()
}

class e_2 {
    fun a(priority: Int, tag: String, message: String, throwable: Throwable?) =
        StreamLog.logger.log(priority, tag, message, throwable)
}

class f_2 {
    fun e(priority: Int, tag: String): Boolean = StreamLog.validator.isLoggable(priority, tag)
}
