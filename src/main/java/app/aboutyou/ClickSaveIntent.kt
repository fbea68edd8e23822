/*
 * Singleton intent with no data; its toString gives just ClickSave.
 */
package app.aboutyou

data object ClickSaveIntent : BaseIntent() {
    override fun toString(): String = "ClickSave"
}
