/*
 * Packs many small one-argument callbacks into one Function1 and picks the body by the caseIndex
 * fixed at construction, so each instance always runs the same branch. Some branches cast the
 * argument to O0.o_2, pass it with a fixed label to O0.B_2.e and return Unit. The others cast it
 * to ProfileState and return a changed copy, which leaves the original state object as it was. The
 * caller must pass the type its branch expects, or the cast throws ClassCastException.
 */
package app.profile

/**
 * caseIndex values 0 to 28 each have their own branch, and any other value, negatives included,
 * falls to the else branch.
 */
internal class ClickLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "Action menu")
                return Unit
            }
            1 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "Settings")
                return Unit
            }
            2 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "")
                return Unit
            }
            3 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "")
                return Unit
            }
            4 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "")
                return Unit
            }
            5 -> { val profileState = p1 as ProfileState
                val userProfileDto = profileState.userProfileDto
                // The safe call keeps a null userProfileDto null, so should_show_get_feedback is
                // turned off only when a profile is present.
                return profileState.copy(
                    userProfileDto =
                        userProfileDto?.copy(
                            should_show_get_feedback = false,
                        ),
                )
            }
            6 -> { val profileState = p1 as ProfileState
                // shouldLaunchOG is set in the same copy that closes both the bottom sheet and the
                // dialog, so no resulting state has the launch flag set while either is still
                // shown.
                return profileState.copy(
                    shouldLaunchOG = true,
                    shouldShowBottomSheet = false,
                    shouldShowDialog = false
                )
            }
            7 -> { val profileState = p1 as ProfileState
                // Ends the first visit and resets processStage to a pair whose second value is
                // null.
                return profileState.copy(
                    isFirstVisit = false,
                    processStage = Pair("process_stage_zero", null)
                )
            }
            8 -> { val profileState = p1 as ProfileState
                // Branches 8, 9, 10 and 22 give the same result, as do branches 19, 20 and 21.
                return profileState.copy(shouldShowErrorDialog = false)
            }
            9 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowErrorDialog = false)
            }
            10 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowErrorDialog = false)
            }
            11 -> { val profileState = p1 as ProfileState
                // The map is replaced by a new empty HashMap, not cleared, so any holder of the
                // old map still sees its entries.
                return profileState.copy(likedPostMap = HashMap())
            }
            12 -> { val profileState = p1 as ProfileState
                // processStage and all six social-app fields are cleared together in one copy, so
                // no part of an earlier social-app selection is left behind.
                return profileState.copy(
                    processStage = null,
                    allSocialAppUrls = null,
                    selectedSocialApp = null,
                    socialAppUrl = null,
                    socialAppDeepLink = null,
                    socialAppPackageName = null,
                    socialAppError = null
                )
            }
            13 -> { val profileState = p1 as ProfileState
                return profileState.copy(onboardingUiModel = null)
            }
            14 -> { val profileState = p1 as ProfileState
                // Only no_location_found is named, so every other HomeLocation parameter takes its
                // default and earlier work or home location data is dropped; branch 16 does the
                // same.
                return profileState.copy(
                    workHomeLocations = HomeLocation(no_location_found = false)
                )
            }
            15 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowCoachMarks = true)
            }
            16 -> { val profileState = p1 as ProfileState
                return profileState.copy(
                    workHomeLocations = HomeLocation(no_location_found = false)
                )
            }
            17 -> { val profileState = p1 as ProfileState
                return profileState.copy(isFirstVisit = false, poiUserDraft = null)
            }
            18 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldFetchProfile = false, isFirstVisit = false)
            }
            19 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowBottomSheet = false)
            }
            20 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowBottomSheet = false)
            }
            21 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowBottomSheet = false)
            }
            22 -> { val profileState = p1 as ProfileState
                return profileState.copy(shouldShowErrorDialog = false)
            }
            23 -> { val profileState = p1 as ProfileState
                // Swaps the bottom sheet and the dialog for the miles bottom sheet in one step.
                return profileState.copy(
                    shouldShowBottomSheet = false,
                    shouldShowDialog = false,
                    shouldShowMilesBottomSheet = true
                )
            }
            24 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "Drag handle")
                return Unit
            }
            25 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "Close Button")
                return Unit
            }
            26 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "")
                return Unit
            }
            // Nothing is done beyond the cast, and an argument that is not a d1.g_2 throws
            // ClassCastException.
            27 -> { p1 as d1.g_2
                return Unit
            }
            28 -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "Add Post")
                return Unit
            }
            else -> { val semantics = p1 as O0.o_2
                O0.B_2.e(semantics, "OG Acme Badge")
                return Unit
            }
        }
    }
}
