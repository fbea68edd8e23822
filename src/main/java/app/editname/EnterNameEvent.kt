/*
 * Intent carrying the field's text after each edit, with its own toString label.
 */
package app.editname

data class EnterNameEvent(val name: String) : EditNameEvent() {
    override fun toString(): String = "OnEntreName(name=$name)"
}
