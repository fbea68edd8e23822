/*
 * Routes values arriving from several flows into state updates on a ProfileEditViewModel, with the
 * integer kind fixed at construction deciding how each value is read. Kind 0 matches on the
 * value's type and passes it to reduceState, mostly as a RequestTransformer tagged with an index.
 * Every other kind expects an Ok or Err result. An Err goes to StateReducerLambda with a
 * kind-specific index, while an Ok may first publish a result through screenResultProvider and
 * then reduce state. In kind 0, values whose type matches no branch are dropped without effect.
 */
package profile.edit

import app.auth.ReducerLambda
import app.auth.StateReducerLambda
import app.chat.actions.ActionLambda
import app.profile.ProfileRefreshResult
import app.profile.ShowHealthResult
import app.profile.ShowIAmResult
import app.profile.ShowSupportResult
import app.profile.dto.UpdateProfileResponseDto as UserProfileResponse
import app.profile.gallery.ProfileGalleryApiDto
import app.dto3.HomeLocationDto
import app.dto3.IceBreakerPromptDto
import app.dto3.InterestDto
import app.dto3.SocialDto
import app.dto4.SetIAMApiResponseDto
import app.dto4.SetIAMOnlyDto
import app.dto4.SetStatusOnlyDto as PrecisionOption
import app.result.HealthTagsResult as ScaleOption
import app.dto3.Banner
import app.list.GoBackEditProfile as SupportNeedsResult
import app.editresult.TargetSize
import health.dto.SetShowHealthApiResponseDto
import health.dto.SetShowSupportApiResponseDto
import result.Err
import result.Ok
import userbio.dto.UserBioDto
import kotlinx.coroutines.flow.FlowCollector

/** Collects the profile-edit flows; [kind] selects which flow this collector handles. */
class EffectCollector(
    val downstream: ProfileEditViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Called once per item by the flow this collector is attached to; each item leads to at most
     * one reduceState call, and some kinds also call setResult first.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only kind 0 handles raw values here; any other kind, including negative ones, is
            // handed to handleAction.
            0 -> {
                when (value) {
                    is ScaleOption -> downstream.reduceState(RequestTransformer(value, 9))
                    is PrecisionOption -> downstream.reduceState(RequestTransformer(value, 5))
                    is UserProfileResponse -> downstream.reduceState(RequestTransformer(value, 6))
                    is Banner -> if (value.url == null) downstream.reduceState(
                        ReducerLambda(15)
                    ) else downstream.reduceState(RequestTransformer(value, 7))

                    is SocialDto -> downstream.reduceState(RequestTransformer(value, 8))
                    // The support screen hands back the support needs it saved (HealthTagsScreen).
                    is SupportNeedsResult -> downstream.reduceState { copy(welnetixUserProfileDto = welnetixUserProfileDto?.copy(supportNeeds = value.peldaBexList)) }
                    is UserBioDto -> downstream.reduceState(RequestTransformer(value, 1))
                    is HomeLocationDto -> downstream.reduceState(RequestTransformer(value, 10))
                    is SetIAMOnlyDto -> downstream.reduceState(RequestTransformer(value, 0))
                    is List<*> -> {
                        // Because all returns true for an empty list, an empty list is taken as
                        // interests and reduced with index 2; a list mixing element types matches
                        // neither check and is ignored.
                        if (value.all { it is InterestDto }) {
                            downstream.reduceState(RequestTransformer(value, 2))
                        } else if (value.all { it is IceBreakerPromptDto }) {
                            // Reached only when at least one element is not an InterestDto.
                            downstream.reduceState(RequestTransformer(value, 3))
                        }
                    }

                    is TargetSize -> {
                        // A TargetSize with empty text is dropped, so it causes no state change.
                        if (value.text.isNotEmpty()) {
                            downstream.reduceState(RequestTransformer(value, 4))
                        }
                    }
                }
            }

            else -> handleAction(value)
        }
    }

    /**
     * Only ever called with a nonzero kind, so the when below never sees 0; kinds 1 to 5 have
     * their own branches and any other value reaches the last branch.
     */
    private suspend fun handleAction(value: Any?) {
        when (kind) {
            // In this and every following branch, a value that is neither Ok nor Err throws
            // NoWhenBranchMatchedException.
            1 -> {
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 10))
                    is Ok<*> -> {
                        // The refresh result is set before the gallery is inspected, so it is
                        // published even when the gallery is null or its order falls outside 1 to
                        // 4.
                        downstream.screenResultProvider.setResult(ProfileRefreshResult(true))
                        // The Ok payload is expected to be another Ok wrapping a
                        // ProfileGalleryApiDto; any other shape makes the cast throw
                        // ClassCastException.
                        val gallery = ((value.value as Ok<*>).value as ProfileGalleryApiDto).profileGalleryDto
                        if (gallery != null) {
                            // Order maps to index order minus one, so order 3 becomes StateReducer
                            // index 2; other orders leave state unchanged.
                            when (gallery.order) {
                                1 -> downstream.reduceState(StateReducer(gallery, 0))
                                2 -> downstream.reduceState(StateReducer(gallery, 1))
                                3 -> downstream.reduceState(StateReducer(gallery, 2))
                                4 -> downstream.reduceState(StateReducer(gallery, 3))
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Kind 2 does no unwrapping here; the whole Ok is passed along with the view model to
            // ActionLambda under index 12.
            2 -> {
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 11))
                    is Ok<*> -> downstream.reduceState(ActionLambda(downstream, 12, value))
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 13))
                    is Ok<*> -> {
                        // The show-health flag falls back to false when the response's data object
                        // is null, and the result is set before the state reduction under index
                        // 14.
                        downstream.screenResultProvider.setResult(
                            ShowHealthResult(
                                ((value.value as Ok<*>).value as SetShowHealthApiResponseDto)
                                    .setShowHealthDataResponseDto?.showHealth ?: false
                            )
                        )
                        downstream.reduceState(StateReducerLambda(value, 14))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 15))
                    is Ok<*> -> {
                        // Unlike kinds 3 and 5, the Ok payload is cast straight to
                        // SetIAMApiResponseDto without a second Ok layer; a null setIAM yields
                        // false.
                        downstream.screenResultProvider.setResult(
                            ShowIAmResult((value.value as SetIAMApiResponseDto)
                                .setIAM?.showIAm ?: false)
                        )
                        downstream.reduceState(StateReducerLambda(value, 16))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 17))
                    is Ok<*> -> {
                        // Follows the kind 3 pattern for support needs: a missing data object
                        // gives false, then state is reduced under index 18.
                        downstream.screenResultProvider.setResult(
                            ShowSupportResult(
                                ((value.value as Ok<*>).value as SetShowSupportApiResponseDto)
                                    .setShowSupportDataResponseDto?.showSupportNeeds ?: false
                            )
                        )
                        downstream.reduceState(StateReducerLambda(value, 18))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Mirrors kind 1, but with Err index 19 and gallery indices shifted up by four.
                when (value) {
                    is Err<*> -> downstream.reduceState(StateReducerLambda(value, 19))
                    is Ok<*> -> {
                        downstream.screenResultProvider.setResult(ProfileRefreshResult(true))
                        val gallery = ((value.value as Ok<*>).value as ProfileGalleryApiDto).profileGalleryDto
                        if (gallery != null) {
                            when (gallery.order) {
                                // Here the index is order plus three, so order 3 becomes index 6.
                                1 -> downstream.reduceState(StateReducer(gallery, 4))
                                2 -> downstream.reduceState(StateReducer(gallery, 5))
                                3 -> downstream.reduceState(StateReducer(gallery, 6))
                                4 -> downstream.reduceState(StateReducer(gallery, 7))
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
