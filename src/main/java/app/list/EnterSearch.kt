/*
 * Intent that carries the typed search text for the tag list.
 */
package app.list

data class EnterSearch(val search: String) : SupportIntent()
