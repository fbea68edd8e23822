/*
 * Singleton intent with no data; its toString gives just SelectAlly.
 */
package app.aboutyou

data object SelectAllyIntent : BaseIntent() {
    override fun toString(): String = "SelectAlly"
}
