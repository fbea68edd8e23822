package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The companion serializer() takes the place of the plugin-generated one, so the custom object is
 * used.
 */
@Serializable
data class SetIAMShowOnly(
    @SerialName("show_i_am")
    val showIAm: Boolean
) {
    companion object {
        /**
         * Any change to the wire format belongs in SetIamShowOnlySerializer.
         */
        fun serializer(): KSerializer<SetIAMShowOnly> = SetIamShowOnlySerializer
    }
}
