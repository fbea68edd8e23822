// Stand-in: string building that the shrinker outlined (prefix, value, suffix), under the name the
// app's merged lambdas use.
package app.text

object RequestFactory {
    fun errorMessage(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
