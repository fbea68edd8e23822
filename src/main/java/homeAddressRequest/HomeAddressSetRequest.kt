package homeAddressRequest

import kotlinx.serialization.Serializable

/** The city, by the id that search_city gave it, that set_location makes the user's home. */
@Serializable
data class HomeAddressSetRequest(
    val id: Int,
)
