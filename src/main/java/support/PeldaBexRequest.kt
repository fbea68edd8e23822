/*
 * Request body that carries a list of integer ids under health_tag_ids and defaults to empty.
 * Encoding and decoding go through HealthAddRequestSerializer, which takes its list serializer
 * from this class's companion.
 */
package support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = HealthAddRequestSerializer::class)
data class PeldaBexRequest(
    @SerialName("health_tag_ids")
    val peldaBexIds: List<Int> = emptyList(),
) {
    override fun toString(): String = "HealthAddRequest(peldaBexIds=$peldaBexIds)"

    companion object {
        internal val childSerializers = arrayOf<KSerializer<*>>(
            ListSerializer(Int.serializer())
        )
    }
}
