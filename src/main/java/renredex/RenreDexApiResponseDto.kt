/*
 * Serializable response envelope wrapping RenreDexDataDto; every field is nullable and defaults to
 * null.
 */
package renredex

import java.io.Serializable

data class RenreDexApiResponseDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val showAgeData: RenreDexDataDto? = null
) : Serializable
