/*
 * Effect telling the screen to return name as a PositionOption result and pop.
 */
package app.editname

data class GoBackEffect(val name: String) : EditNameEffect() {
    override fun toString(): String = "GoBack(name=$name)"
}
