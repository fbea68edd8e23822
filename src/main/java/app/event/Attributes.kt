/*
 * Holder of four optional strings; @JvmOverloads gives Java callers overloaded constructors.
 */
package app.event

class Attributes @JvmOverloads constructor(
        val name: String? = null,
        val label: String? = null,
        val source: String? = null,
        val target: String? = null
) {
    companion object
}
