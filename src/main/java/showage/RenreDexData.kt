/*
 * Serializable payload with one nullable flag, read from JSON key show_age and null when that key
 * is absent.
 */
package showage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.showAge.RenreDexData")
data class RenreDexData(
    @SerialName("show_age")
    val showAge: Boolean? = null
)
