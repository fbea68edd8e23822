package dto.response.onboard

import kotlinx.serialization.Serializable

/** The user's acceptance of the agreement, as the verify-code reply carries it; no field of it is read. */
@Serializable
class UserAgreementAcceptance
