/*
 * Holds the nested actor data as seven nullable properties, all defaulting to null, which
 * ActorDataSerializer maps to and from snake_case keys.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ActorDataSerializer::class)
data class ActorData (
    val spIAm: String? = null,
    val spImageUrl: String? = null,
    val spName: String? = null,
    val spPronoun: String? = null,
    val spZenlaTix: String? = null,
    val spUsername: String? = null,
    val userId: Int? = null
) {
    /**
     * Prints with a Data prefix rather than the class name, listing every property in constructor
     * order.
     */
    override fun toString(): String =
        "Data(spIAm=$spIAm, spImageUrl=$spImageUrl, spName=$spName, spPronoun=$spPronoun, spZenlaTix=$spZenlaTix, spUsername=$spUsername, userId=$userId)"

    companion object {
    }
}
