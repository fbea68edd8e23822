/*
 * Request body that carries integer ids under support_need_ids with an empty default.
 * SupportAddRequestSerializer handles encoding and decoding and reuses the list serializer held in
 * the companion, so it leaves the empty list out by default.
 */
package support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SupportAddRequestSerializer::class)
data class SupportNeedRequest(
    @SerialName("support_need_ids")
    val supportNeedId: List<Int> = emptyList(),
) {
    override fun toString(): String = "SupportAddRequest(supportNeedId=$supportNeedId)"

    companion object {
        internal val childSerializers = arrayOf<KSerializer<*>>(
            ListSerializer(Int.serializer())
        )
    }
}
