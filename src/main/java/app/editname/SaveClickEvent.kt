/*
 * Intent sent by the Update button, carrying the name currently held in state.
 */
package app.editname

data class SaveClickEvent(val name: String) : EditNameEvent() {
    override fun toString(): String = "OnSaveClick(name=$name)"
}
