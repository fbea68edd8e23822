package dto.response.onboard

import kotlinx.serialization.Serializable

/** The profile part of the verify-code reply; no field of it is read. */
@Serializable
class UserProfileData
