/*
 * Screen state: the dialog flag, the entered text, the loading flag and an optional error text.
 */
package zenlatix

data class SetZenlaTixState(
    val showWelnetixTheory :Boolean = false,
    val zenlaTix: String = "",
    val showLoading:Boolean = false,
    val zenlaTixError:String? = null,

)
