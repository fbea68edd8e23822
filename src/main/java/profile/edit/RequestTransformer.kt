/*
 * Builds a new screen state from an old one by replacing a single profile field with the value
 * captured in request, where kind picks both the state class and the field. invoke is the only
 * entry point: it casts the incoming state, calls the data-class copy on the nested
 * welnetixUserProfileDto, and returns the new state without modifying the input. Kinds 0 to 10
 * target EditProfileState, 11 to 27 target ProfileState, 28 only logs, and every other int edits
 * PersonalDetailState. The caller must pair kind with the matching state type, since a mismatched
 * state raises ClassCastException.
 */
package profile.edit

import android.util.Log
import app.accountsettings.PersonalDetailState
import app.dto3.Banner
import app.dto3.HomeLocationDto
import app.dto3.SocialDto
import app.dto4.SetIAMOnlyDto
import app.dto4.SetStatusOnlyDto
import app.editresult.CropOption
import app.editresult.PositionOption
import app.editresult.RotationOption
import app.editresult.TargetSize
import app.profile.ProfileState
import app.profile.ShowAgeResult
import app.profile.ShowHealthResult
import app.profile.ShowIAmResult
import app.profile.ShowSupportResult
import app.profile.dto.UpdateProfileResponseDto as UserProfileResponse
import app.result.HealthTagsResult as ScaleOption
import userbio.dto.UserBioDto

/**
 * Copies a screen state with one profile field replaced by the captured [request].
 * [kind] selects the state type and the field that is updated.
 */
class RequestTransformer(
    @JvmField val request: Any,
    @JvmField val kind: Int,
) : Function1<Any, Any> {

    /**
     * Same edit as kind 4 but on ProfileState, where the request's text becomes imageUrl. It is
     * reached through kind 22.
     */
    private fun updateTargetSize(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                imageUrl = (request as TargetSize).text
            )
        )

    /**
     * Reached through kind 23, it copies the request's isShow flag into showAge. The next three
     * helpers follow the same pattern for showHealth, showIAm and showSupportNeeds through kinds
     * 24 to 26.
     */
    private fun updateInBesties(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                showAge = (request as ShowAgeResult).isShow
            )
        )

    private fun updateInCleanArea(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                showHealth = (request as ShowHealthResult).isShow
            )
        )

    private fun updateInTourMode(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                showIAm = (request as ShowIAmResult).isShow
            )
        )

    private fun updateInSupportMode(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                showSupportNeeds = (request as ShowSupportResult).isShow
            )
        )

    /**
     * Kind 27 uses this as the ProfileState counterpart of kind 5.
     */
    private fun updateStatus(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                status = (request as SetStatusOnlyDto).status
            )
        )

    /**
     * Kind 28 calls this, and the result argument, which is the state handed to invoke, is never
     * read.
     */
    private fun logImageError(result: Any): Any {
        // Logs request rather than the state, so the message shows whatever value was captured for
        // this kind.
        Log.d("Image loading error", "Error for : $request")
        // Returns Unit rather than a copied state, so for kind 28 invoke yields Unit instead of
        // any state type.
        return Unit
    }

    /**
     * Covers the List<Nothing> casts in kinds 2, 3, 18 and 19, which check only that request is a
     * List and never inspect its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any = when (kind) {
        // The request cast sits inside an argument to the ?. copy, so it is evaluated only when
        // welnetixUserProfileDto is non-null. With a null dto, a request of the wrong type raises
        // no error and the state is copied unchanged.
        0 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                iAm = (request as SetIAMOnlyDto).iAM
            ))
        1 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                bio = (request as UserBioDto).bio
            ))
        // Stores the list by reference, because data-class copy is shallow, so the new dto shares
        // this list object with the holder of request.
        2 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                interests = (request as List<Nothing>)
            ))
        3 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                iceBreakerPrompts = (request as List<Nothing>)
            ))
        4 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                imageUrl = (request as TargetSize).text
            ))
        5 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                status = (request as SetStatusOnlyDto).status
            ))
        // Only pronoun is read from the response object, and its other fields are ignored. Kind 12
        // does the same on ProfileState.
        6 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                pronoun = (request as UserProfileResponse).pronoun
            ))
        7 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                banner = (request as Banner)
            ))
        8 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                socials = (request as SocialDto)
            ))
        // For example, kind 9 with a ScaleOption request sets healthTags to its peldaBexList and
        // keeps every other dto field as it was. Kind 15 does the same on ProfileState.
        9 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                healthTags = (request as ScaleOption).peldaBexList
            ))
        10 -> (state as EditProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                homeLocationDto = (request as HomeLocationDto)
            ))
        // As with the LoadContinuation kinds, a null welnetixUserProfileDto stays null and the
        // request value is discarded.
        11 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                iAm = (request as SetIAMOnlyDto).iAM
            ))
        12 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                pronoun = (request as UserProfileResponse).pronoun
            ))
        13 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                banner = (request as Banner)
            ))
        14 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                socials = (request as SocialDto)
            ))
        15 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                healthTags = (request as ScaleOption).peldaBexList
            ))
        16 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                homeLocationDto = (request as HomeLocationDto)
            ))
        17 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                bio = (request as UserBioDto).bio
            ))
        18 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                interests = (request as List<Nothing>)
            ))
        19 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                iceBreakerPrompts = (request as List<Nothing>)
            ))
        // Kinds 20 and 21 exist only for ProfileState: name comes from a PositionOption and
        // username from a CropOption.
        20 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                name = (request as PositionOption).name
            ))
        21 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                username = (request as CropOption).userName
            ))
        // Kinds 22 to 27 run their ProfileState edits through the private helpers above instead of
        // inline branches.
        22 -> updateTargetSize(state)
        23 -> updateInBesties(state)
        24 -> updateInCleanArea(state)
        25 -> updateInTourMode(state)
        26 -> updateInSupportMode(state)
        27 -> updateStatus(state)
        // Any kind not matched above, including negatives and values over 28, falls to the else
        // branch. That branch casts state to PersonalDetailState and replaces emailAddress at the
        // top level, not inside a profile dto.
        28 -> logImageError(state)
        else -> (state as PersonalDetailState).copy(
            emailAddress = (request as RotationOption).emailAddress
        )
    }
}
