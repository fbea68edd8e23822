/*
 * Builds a reducer that copies a screen state with one field replaced by a value from result, and
 * caseIndex chooses the field. Cases 0 to 3 work on PersonalDetailState and the rest on
 * HomeScreenState, so caseIndex must match both the state type and the result type or a cast
 * throws.
 */
package app.accountsettings

import app.editresult.CropOption
import app.editresult.DateOption
import app.editresult.PasswordUpdateOption
import app.editresult.PositionOption
import app.editresult.TargetSize
import app.home.HomeScreenState
import app.notification2.NewNotificationSyncEventModel as NotificationOption

class ResultStateReducer(
    private val result: Any,
    private val caseIndex: Int
) : (Any) -> Any {

    /**
     * component1() takes the result's first component, and every other field of the state is kept.
     */
    override fun invoke(p1: Any): Any {
        return when (caseIndex) {
            // Cases 0 to 3 update PersonalDetailState fields: name, user name, password
            // update date, date of birth.
            0 -> {
                val state = p1 as PersonalDetailState
                state.copy(name = (result as PositionOption).component1())
            }
            1 -> {
                val state = p1 as PersonalDetailState
                state.copy(userName = (result as CropOption).component1())
            }
            2 -> {
                val state = p1 as PersonalDetailState
                state.copy(passwordUpdateDate = (result as PasswordUpdateOption).component1())
            }
            3 -> {
                val state = p1 as PersonalDetailState
                state.copy(dateOfBirth = (result as DateOption).component1())
            }
            4 -> {
                val state = p1 as HomeScreenState
                state.copy(profileImage = (result as TargetSize).component1())
            }
            else -> {
                val state = p1 as HomeScreenState
                state.copy(showPinkAlert = (result as NotificationOption).component1())
            }
        }
    }
}
