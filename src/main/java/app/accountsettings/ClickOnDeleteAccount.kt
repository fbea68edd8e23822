/*
 * Intent that opens the delete confirmation dialog by setting isShowDeleteAlertDialog.
 */
package app.accountsettings

data object ClickOnDeleteAccount : AccountSettingsIntent() {
    override fun toString(): String {
        return "ClickOnDeleteAccount"
    }
}
