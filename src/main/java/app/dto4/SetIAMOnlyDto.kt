package app.dto4

import java.io.Serializable

/**
 * Serializable so it can be passed where a java.io.Serializable is required.
 */
data class SetIAMOnlyDto(
    val userId: Int? = null,
    val iAM: String? = null,
    val showIAm: Boolean? = null
)  : Serializable
