/*
 * Builds click handlers for the profile screen. Each instance holds a ProfileState and an intent
 * callback, and t picks which intent, or pair of intents, invoke sends. Most intents are built
 * from the state's userProfileDto, and branches that need that profile send nothing when it is
 * null unless a fallback value is coded.
 */
package app.profile

class StateIntentAction(
    private val state: ProfileState,
    private val onIntent: Function1<Any?, Unit>,
    private val t: Int
) : Function0<Unit> {
    /**
     * Takes the same three values in a different order and forwards them to the primary
     * constructor.
     */
    constructor(
        function1: Function1<Any?, Unit>,
        profileState: ProfileState,
        i: Int
    ) : this(profileState, function1, i)

    override fun invoke(): Unit {
        when (t) {
            0 -> {
                onIntent.invoke(ShowUserBlockAlert(false))
                // The block alert is hidden first, and then ProfileState2 is sent with the profile
                // id, or with 0 when no profile is loaded.
                onIntent.invoke(ProfileState2(state.userProfileDto?.id ?: 0))
                return
            }

            6 -> {
                // Sends the negation of the current flag, so an expanded profile asks to collapse.
                onIntent.invoke(ClickExpand(!state.isExpanded))
                return
            }

            2 -> {
                onIntent.invoke(
                    if (state.isOwnProfile) SetUserIdInput("")
                    else SetUserIdInput(state.userProfileDto?.id.toString())
                )
                return
            }

            7 -> {
                val dto = state.userProfileDto
                if (dto != null) {
                    // Branches 7, 8 and else send the bare id itself rather than an intent
                    // wrapping it.
                    onIntent.invoke(dto.id)
                }
                return
            }

            3 -> {
                state.userProfileDto?.let {
                    onIntent.invoke(ClickOnEditProfile(it))
                }
                return
            }

            4 -> {
                state.userProfileDto?.let {
                    onIntent.invoke(ClickOnUnBlockUser(it.id))
                }
                return
            }

            8 -> {
                val dto = state.userProfileDto
                if (dto != null) {
                    onIntent.invoke(dto.id)
                }
                return
            }

            5 -> {
                when (
                    FriendLookup.fromKey(state.userProfileDto?.friendRequestStatus).ordinal
                ) {
                    0 -> onIntent.invoke(ClickOnRemoveFriend)
                    1 -> onIntent.invoke(AcceptFriendClick)
                    2 -> onIntent.invoke(
                        ClickOnChat(state.userProfileDto?.id.toString())
                    )

                    3 -> onIntent.invoke(ClickOnAddFriend)
                    4 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }

            1 -> {
                // Sends OpenSocialApp only when a target app is set in openSocialAppState.
                state.openSocialAppState.openSocialAppState?.let {
                    onIntent.invoke(OpenSocialApp(it))
                }
                return
            }

            else -> {
                val dto = state.userProfileDto
                if (dto != null) {
                    onIntent.invoke(dto.id)
                }
                return
            }
        }
    }
}
