/*
 * Optional key and value strings; @JvmOverloads lets Java callers omit trailing arguments.
 */
package app.event

class KeyValue @JvmOverloads constructor(
    val key: String? = null,
    val value: String? = null
) {
    companion object

}
