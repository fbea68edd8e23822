/*
 * State reducer that copies the given ProfileState, taking the friend status from the result's
 * ProfileDto and every other changed field from the flags, profile and list supplied at
 * construction.
 */
package app.profile

import app.profile.dto.UserProfileDto
import app.dto3.ProfileDto
import result.Ok
import result.Result

class ProfileStateUpdate(
    private val result: Result<*>,
    private val hasPendingRequest: Boolean,
    private val hasSocialLinks: Boolean,
    private val hasContact: Boolean,
    private val profile: UserProfileDto?,
    private val socialList: ArrayList<Any>
) : (ProfileState) -> ProfileState {

    override fun invoke(it: ProfileState): ProfileState {
        // Requires an Ok holding an Ok holding a ProfileDto; any other shape throws
        // ClassCastException.
        val dto = ((result as Ok).value as Ok).value as ProfileDto
        val user = dto.user
        val status = user?.friendStatus
        // isLoading becomes true when any one of the three flags is set.
        val hasAnySocialLinks = hasPendingRequest || hasSocialLinks || hasContact
        return it.copy(
            friendStatus = status,
            user = profile,
            isLoading = hasAnySocialLinks,
            hasContact = hasContact,
            hasFmi = hasSocialLinks,
            social = socialList
        )
    }
}
