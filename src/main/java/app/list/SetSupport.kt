/*
 * Intent that saves the chosen tags as a list of ids.
 */
package app.list

data class SetSupport(val peldaBexIds: List<Int>) : SupportIntent()
