/*
 * A single-method interface, so a lambda can build a tab on demand.
 */
package tabs

/** Makes the tab that a click on the tab row at some index opens; a new one for every click. */
fun interface TabFactory {
    fun create(): Any?
}
