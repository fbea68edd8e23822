/*
 * Turns one click into one or more ScreenAction calls on onIntent, chosen by an index fixed at
 * construction and read from the EditProfileState held at that time. Branches that close the
 * icebreaker sheet or the image dialog send the hide action first, so any follow-up action arrives
 * after the hide. Several branches pass the profile as it is, nullable, while others read its text
 * fields with an empty-string fallback.
 */
package profile.edit

// One click handler per index; index 6 is the default for the (state, onIntent) constructor.
internal class IntentThunk(
    private val onIntent: (ScreenAction) -> Unit,
    private val state: EditProfileState,
    private val index: Int
): () -> Unit {

    constructor(state: EditProfileState, onIntent: (ScreenAction) -> Unit) : this(onIntent, state, 6)

    override fun invoke() {
      when (index) {
            0 -> {
                onIntent(ClickOnEditProfileImage(state.profile))
            }

            1 -> {
                // Unlike index 0, this branch throws NullPointerException when profile is null.
                onIntent(ClickOnEditProfileImage(state.profile!!))
            }

            2 -> {
                onIntent(ShowIceBreakerOption(isShow = false))
                // When no prompt is selected, the sheet is still hidden but no edit action is
                // sent; index 4 behaves the same way for delete.
                state.selectedIceBreakerPrompt?.let { onIntent(ClickOnEditIceBreaker(it)) }
            }

            3 -> {
                onIntent(ShowIceBreakerOption(isShow = false))
                onIntent(ChangeIceBreakerPrompt(state.selectedIceBreakerOrder))
            }

            4 -> {
                onIntent(ShowIceBreakerOption(isShow = false))
                state.selectedIceBreakerPrompt?.let { onIntent(ClickOnDeleteIceBreaker(it)) }
            }

            5 -> {
                onIntent(ShowImageAction(showDialog = false))
                onIntent(ShowChooseImageOptionPopup(show = true, imagePosition = state.imagePosition))
            }

            6 -> {
                val position = state.imagePosition
                // Id of the image in the selected slot (1..4)
                val imageId = when (position) {
                    1 -> state.firstImage?.id
                    2 -> state.secondImage?.id
                    3 -> state.thirdImage?.id
                    4 -> state.fourthImage?.id
                    else -> 0
                }
                onIntent(ShowImageAction(showDialog = false))
                // A null id from an empty slot, or the 0 given for a position outside 1..4, sends
                // no delete, so position 5 only closes the dialog; position 2 with secondImage id
                // 15 sends ClickOnDeleteImage(15, 2).
                if (imageId != null && imageId != 0) {
                    onIntent(ClickOnDeleteImage(imageId, position))
                }
            }

            7 -> {
                onIntent(ClickOnBannerEdit(state.profile))
            }

            8 -> {
                onIntent(ClickOnEditProfileDetails(state.profile))
            }

            9 -> {
                onIntent(ClickOnPreviewProfile(state.profile))
            }

            10 -> {
                // A missing profile or bio is sent as an empty string, and indexes 11 and 12 fall
                // back the same way.
                onIntent(ClickOnBioEdit(state.profile?.bio ?: ""))
            }

            11 -> {
                onIntent(ClickOnDisplayNameEdit(state.profile?.displayName ?: ""))
            }

            12 -> {
                onIntent(ClickOnUserNameEdit(state.profile?.userName ?: ""))
            }

            else -> {
                // Any index outside 0..12, including negative ones, ends up here.
                onIntent(ClickOnEditProfile(state.profile))
            }
        }
    }
}
