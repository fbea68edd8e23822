package app.accountsettings

/**
 * Every field defaults, so a fresh instance is the empty, not-loading, no-error screen.
 */
data class PersonalDetailScreenSate(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val emailAddress: String? = null,
    val dateOfBirth: String? = null,
    val userName: String? = null,
    val name: String? = null,
    val passwordUpdateDate: String? = null,
    val isShowAboutYouInProfile: Boolean = false,
    val isShowDeleteAlertDialog: Boolean = false
)
