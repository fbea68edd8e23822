/*
 * Holds the fields of a created PeldaBex; all are nullable except toPublic, which defaults to
 * false.
 */
package health.dto

data class CreatedPeldaBexDto(
    val id: Int? = null,
    val name: String? = null,
    val toPublic: Boolean = false,
    val status: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
