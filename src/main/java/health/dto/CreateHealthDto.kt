package health.dto

/**
 * createdPeldaBex has no default, so constructing this requires a tag even on failure.
 */
data class CreateHealthDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val createdPeldaBex: CreatedPeldaBexDto
)
