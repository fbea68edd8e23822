/*
 * Response envelope with a status code, a message and a success flag; every field may be absent.
 */
package app.dto4

data class BaseResponseDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
)
