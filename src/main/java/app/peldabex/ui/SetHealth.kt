package app.peldabex.ui

/**
 * Carries only tag ids, so every selected tag must already have a non-null id.
 */
data class SetHealth(val peldaBexIds: List<Int>) : HealthIntent()
