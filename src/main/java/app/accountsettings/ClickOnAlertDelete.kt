/*
 * Data object intent sent when the user confirms deletion in the dialog.
 */
package app.accountsettings

data object ClickOnAlertDelete : AccountSettingsIntent() {
    override fun toString(): String {
        return "ClickOnAlertDelete"
    }
}
