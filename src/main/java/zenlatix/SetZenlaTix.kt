/*
 * Intent carrying the input field's new text into state.zenlaTix.
 */
package zenlatix

data class SetZenlaTix(val zenlaTix: String) : SpoonIntent()
