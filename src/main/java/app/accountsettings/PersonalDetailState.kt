/*
 * Holds the immutable personal-details screen state. Changes are made only by copying, through
 * reducers or dispatch.
 */
package app.accountsettings

/**
 * Every field has a default, so PersonalDetailState() gives a blank, not-loading, error-free
 * state.
 */
data class PersonalDetailState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val emailAddress: String? = null,
    val dateOfBirth: String? = null,
    val userName: String? = null,
    val name: String? = null,
    val passwordUpdateDate: String? = null,
    val isShowAboutYouInProfile: Boolean = false,
    val isShowDeleteAlertDialog: Boolean = false,
    val shouldNavigateToSettings: Boolean = false
) {
    /** ShowAlertDialog shows or hides the delete-account dialog. */
    fun dispatch(intent: ShowAlertDialog) = copy(isShowDeleteAlertDialog = intent.isShow)
}
