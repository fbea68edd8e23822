/*
 * Serializable payload with one nullable flag, which is null by default.
 */
package renredex

import java.io.Serializable

data class RenreDexDataDto(
    val showAge: Boolean? = null
) : Serializable
