/*
 * Intent that launches tag creation by name in a coroutine of its own.
 */
package app.peldabex.ui

internal data class CreatePeldaBex(val peldaBexName: String): HealthIntent()
