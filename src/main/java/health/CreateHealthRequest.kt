/*
 * Carries one name string, empty by default, encoded by CreateHealthRequestSerializer under
 * "name".
 */
package health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CreateHealthRequestSerializer::class)
data class CreateHealthRequest(
    @SerialName("name")
    val name: String = ""
)
