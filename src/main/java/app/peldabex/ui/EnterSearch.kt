/*
 * Intent that stores the typed text first, then launches a search for it.
 */
package app.peldabex.ui

internal data class EnterSearch(val search: String): HealthIntent()
