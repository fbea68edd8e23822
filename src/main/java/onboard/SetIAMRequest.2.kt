package onboard

import kotlinx.serialization.Serializable

/**
 * Wraps the payload under a "user" key; SetIAM's own fields are not shown here.
 */
@Serializable
data class SetIAMRequest(
    val user: SetIAM
)
