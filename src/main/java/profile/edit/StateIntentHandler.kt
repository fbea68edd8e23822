/*
 * A one-argument callback whose index, fixed at construction, decides what it sends to onIntent.
 * Indexes 0 to 2 ignore the value and open the icebreaker option sheet for the profile's prompt
 * with order 1, 2 or 3. Any other index sends the value as alt text for the currently selected
 * image.
 */
package profile.edit

internal class StateIntentHandler(
    private val onIntent: (ScreenAction) -> Unit,
    private val state: EditProfileState,
    private val index: Int
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(index) {
                    0 -> {
                        // firstOrNull gives null when no prompt has that order, so the sheet opens
                        // with no selection; a null profile throws here and in the next two
                        // branches.
                        onIntent(ShowIceBreakerOption(isShow = true, selectedIceBreakerPromptDto = state.profile!!.iceBreakerPrompts.firstOrNull { it.order == 1 }))
                    }

                    1 -> {
                        onIntent(ShowIceBreakerOption(isShow = true, selectedIceBreakerPromptDto = state.profile!!.iceBreakerPrompts.firstOrNull { it.order == 2 }))
                    }

                    2 -> {
                        onIntent(ShowIceBreakerOption(isShow = true, selectedIceBreakerPromptDto = state.profile!!.iceBreakerPrompts.firstOrNull { it.order == 3 }))
                    }

                    else -> {
                        // value must be a String or the cast throws, and a null selectedImage
                        // throws, while a null image id is sent as 0.
                        onIntent(AddAltTextToImage(state.selectedImage!!.id ?: 0, value as String))
                    }

                }
    }
}
