/*
 * Support list response with an optional code, message and success flag, plus a PeldaBexResponse
 * list that defaults to empty.
 */
package app.dto.support

import app.profile2.PeldaBexResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HealthSupportListResponseSerializer::class)
data class HealthSupportListResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val peldaBexList: List<PeldaBexResponse> = emptyList(),
) {
    companion object {
        /**
         * One slot per property in declaration order; only the list at index 3 has a serializer,
         * which HealthSupportListResponseSerializer reads from here.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(PeldaBexResponse.serializer())
        )
    }
}
