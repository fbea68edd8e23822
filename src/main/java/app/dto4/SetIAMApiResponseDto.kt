/*
 * Response envelope that also carries an optional SetIAMOnlyDto payload alongside the status
 * fields.
 */
package app.dto4

data class SetIAMApiResponseDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val setIAM: SetIAMOnlyDto? = null
)
