/*
 * Request body holding one boolean, show_support_needs, defaulting to false;
 * SetShowSupportRequestSerializer omits false on output unless defaults are requested.
 */
package support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SetShowSupportRequestSerializer::class)
data class ShowSupportNeedsRequest(
    @SerialName("show_support_needs")
    val showSupportNeeds: Boolean = false,
) {
    override fun toString(): String = "SetShowSupportRequest(showSupportNeeds=$showSupportNeeds)"

    companion object
}
