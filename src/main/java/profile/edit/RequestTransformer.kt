package profile.edit

import android.util.Log
import app.accountsettings.PersonalDetailState
import app.banner.Banner
import app.dto3.HomeLocationDto
import app.dto3.SocialDto
import app.dto4.SetIAMOnlyDto
import app.dto4.SetStatusOnlyDto
import app.image.CropOption
import app.image.PositionOption
import app.image.RotationOption
import app.image.TargetSize
import app.profile.ProfileState
import app.profile.ShowAgeResult
import app.profile.ShowHealthResult
import app.profile.ShowIAmResult
import app.profile.ShowSupportResult
import app.profile.dto.UserProfileResponse
import app.scale.ScaleOption
import userbio.dto.UserBioDto

/**
 * Copies a screen state with one profile field replaced by the captured [request].
 * [kind] selects the state type and the field that is updated.
 */
class RequestTransformer(
    @JvmField val request: Any,
    @JvmField val kind: Int,
) : Function1<Any, Any> {

    private fun updateTargetSize(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                targetSize = (request as TargetSize).size
            )
        )

    /**
     * The ShowAgeResult flag is written into inBesties; the pairing comes from this mapping, not
     * from matching names.
     */
    private fun updateInBesties(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                inBesties = (request as ShowAgeResult).isShow
            )
        )

    /**
     * The ShowHealthResult flag is written into inCleanArea.
     */
    private fun updateInCleanArea(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                inCleanArea = (request as ShowHealthResult).isShow
            )
        )

    /**
     * The ShowIAmResult flag is written into inTourMode.
     */
    private fun updateInTourMode(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                inTourMode = (request as ShowIAmResult).isShow
            )
        )

    /**
     * The ShowSupportResult flag is written into inSupportMode.
     */
    private fun updateInSupportMode(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                inSupportMode = (request as ShowSupportResult).isShow
            )
        )

    private fun updateStatus(state: Any): Any =
        (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                status = (request as SetStatusOnlyDto).status
            )
        )

    /**
     * The argument is unused; the message uses the captured request, not the state passed to
     * invoke.
     */
    private fun logImageError(result: Any): Any {
        Log.d("Image loading error", "Error for : $request")
        return Unit
    }

    /**
     * Needed for the unchecked List<Nothing> casts in kinds 2, 3, 18 and 19.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any = when (kind) {
        // When profile is null the copy is skipped and the result keeps a null profile, so the
        // update is silently dropped rather than failing.
        0 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                iAM = (request as SetIAMOnlyDto).iAM
            ))
        1 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                bio = (request as UserBioDto).bio
            ))
        // The cast to List<Nothing> is unchecked: only the list type is verified at runtime, so
        // elements of any type pass here and fail later where they are read.
        2 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                roles = (request as List<Nothing>)
            ))
        3 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                favouritePlaces = (request as List<Nothing>)
            ))
        4 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                targetSize = (request as TargetSize).size
            ))
        5 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                status = (request as SetStatusOnlyDto).status
            ))
        6 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                pronoun = (request as UserProfileResponse).pronoun
            ))
        7 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                banner = (request as Banner)
            ))
        8 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                social = (request as SocialDto)
            ))
        9 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                scale = (request as ScaleOption).scale
            ))
        10 -> (state as LoadContinuation).copy(
            profile = state.profile?.copy(
                homeLocation = (request as HomeLocationDto)
            ))
        // As with the LoadContinuation kinds, a null welnetixUserProfileDto stays null and the
        // request value is discarded.
        11 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                iAM = (request as SetIAMOnlyDto).iAM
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
                social = (request as SocialDto)
            ))
        15 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                scale = (request as ScaleOption).scale
            ))
        16 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                homeLocation = (request as HomeLocationDto)
            ))
        17 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                bio = (request as UserBioDto).bio
            ))
        18 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                roles = (request as List<Nothing>)
            ))
        19 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                favouritePlaces = (request as List<Nothing>)
            ))
        20 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                position = (request as PositionOption).position
            ))
        21 -> (state as ProfileState).copy(
            welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(
                crop = (request as CropOption).value
            ))
        // Kinds 22 to 27 delegate to the helpers above, which apply the same null-preserving copy
        // as the inline branches.
        22 -> updateTargetSize(state)
        23 -> updateInBesties(state)
        24 -> updateInCleanArea(state)
        25 -> updateInTourMode(state)
        26 -> updateInSupportMode(state)
        27 -> updateStatus(state)
        // Only this kind ignores the state and returns Unit instead of a copied state, so a caller
        // that stores the result as the next state must not pass kind 28.
        28 -> logImageError(state)
        else -> (state as PersonalDetailState).copy(
            rotationDegree = (request as RotationOption).degrees
        )
    }
}
