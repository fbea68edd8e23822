/*
 * Reduces the edit-profile state for one screen action, with kind selecting both the change and
 * the event type that kind expects.
 */
package profile.edit

/**
 * The screen actions' state changes; [kind] picks the change for [event]. Preview, save and the
 * exit popup (kinds 0, 1 and 6) have no field in [EditProfileState] and leave it as it is.
 */
internal class ActionStateReducer(
    private val event: ScreenAction,
    private val kind: Int,
) : (EditProfileState) -> EditProfileState {
    override fun invoke(state: EditProfileState): EditProfileState = when (kind) {
        // Each branch casts event to the type its kind expects, so a mismatched pair throws
        // ClassCastException. For example, kind 2 with imagePosition 3 opens the chooser for slot
        // 3.
        2 -> state.copy(showChooseImageDialog = true, currentSelectedImagePosition = (event as ShowChooseImageOptionPopup).imagePosition)
        3 -> state.copy(showChooseImageDialog = false)
        // Kind 4 opens the image actions and selects the slot in one step, so the sheet acts on
        // that position.
        4 -> state.copy(isShowImageActions = true, currentSelectedImagePosition = (event as ShowImageAction).imagePosition)
        5 -> state.copy(currentSelectedImagePosition = (event as SetImagePosition).position)
        // After the cast, event is smart-cast, so message is read from the same ShowToastMessage.
        7 -> state.copy(showToastMessage = (event as ShowToastMessage).isShow, toastMessage = event.message)
        else -> state
    }
}
