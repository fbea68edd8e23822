/*
 * Opens the edit screen for one personal detail, picked by caseIndex, and does nothing if the
 * navigator already shows that type of screen. Each branch reads its value from the
 * PersonalDetailState captured at construction, not the state at the moment of the call.
 */
package app.accountsettings

import app.dob.EditDobScreen
import app.editname.EditNameScreen
import app.email.edit.EmailUpdateScreen
import app.navigation.Navigator
import app.onboarding3.EditPasswordScreen

/**
 * caseIndex 0 opens the name editor, 1 the date-of-birth editor and 2 the email editor; any other
 * value, negative ones included, opens the password screen.
 */
class NavigateToEditScreen(
    private val navigator: Navigator,
    private val state: PersonalDetailState,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {

            0 -> {
                // A null detail becomes an empty string, so the edit screen opens blank rather
                // than failing.
                val value = state.name ?: ""
                // Only the screen type is compared, so an edit screen already on top stays in
                // place even if it holds a different value.
                val alreadyOnEdit = navigator.currentScreen() is EditNameScreen
                if (!alreadyOnEdit) {
                    navigator.navigateTo(EditNameScreen(value))
                }
            }

            1 -> {
                val value = state.dateOfBirth ?: ""
                val alreadyOnEdit = navigator.currentScreen() is EditDobScreen
                if (!alreadyOnEdit) {
                    navigator.navigateTo(EditDobScreen(value))
                }
            }

            2 -> {
                val value = state.emailAddress ?: ""
                val alreadyOnEdit = navigator.currentScreen() is EmailUpdateScreen
                if (!alreadyOnEdit) {
                    navigator.navigateTo(EmailUpdateScreen(value))
                }
            }

            else -> {
                // The password screen is opened with the email address from state, which defaults
                // to empty when it is null.
                val value = state.emailAddress ?: ""
                val alreadyOnEdit = navigator.currentScreen() is EditPasswordScreen
                if (!alreadyOnEdit) {
                    navigator.navigateTo(EditPasswordScreen(value))
                }
            }
        }
    }
}
