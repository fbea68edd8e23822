package app.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the profile shows the user's age, as set_show_age takes it. */
@Serializable
data class ShowAgeRequest(
    @SerialName("show_age")
    val showAge: Boolean = false,
)
