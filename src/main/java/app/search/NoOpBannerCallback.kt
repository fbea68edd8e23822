/*
 * A callback that ignores its argument and always returns null.
 */
package app.search

object NoOpBannerCallback : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
