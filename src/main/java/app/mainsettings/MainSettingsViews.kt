/*
 * Draws the settings menu as a scrollable column of tappable text rows, each followed by a
 * divider. Each tap becomes one SettingsEvent passed to onIntent. The composable keeps no state of
 * its own, and only the notifications row reads the system, at tap time, through
 * NotificationManager. A second overload takes an untyped intent callback and forwards to the
 * typed one.
 */
package app.mainsettings

import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account3.ClickOnBlockUser
import app.account3.ClickOnFaq
import app.account3.ClickOnFeedback
import app.account3.ClickOnGetSupport
import app.account3.ClickOnPersonalDetail
import app.account3.ClickOnWhatsNew
import app.account3.Logout
import app.account3.MainSettingsState
import app.account3.SettingsEvent
import app.account3.ToggleNotifications
import app.ui.theme.ColorPalette
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/**
 * The settings menu's rows (SupportSettingsScreen): each row sends its intent to AccountViewModel,
 * whose navigation events open the screen, mail app or page behind it.
 */
object MainSettingsViews {
    @Composable
    fun MainSettingsContent(isDark: Boolean, onIntent: (SettingsEvent) -> Unit, state: MainSettingsState) {
        // Taken during composition so that the notifications row's click can query
        // NotificationManager later.
        val context = LocalContext.current
        // The dark theme draws labels in the light background colour; the light theme draws them
        // in the accent colour.
        val textColor = if (isDark) ColorPalette.backgroundLight else ColorPalette.accent
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp, vertical = 24.dp)
        ) {
            // Labels are fixed English text, except the support row, which is read from string
            // resources.
            SettingsRow("Personal details", textColor) { onIntent(ClickOnPersonalDetail) }
            // The notification settings open only while the system lets the app notify; otherwise
            // the step that turns notifications on opens.
            SettingsRow("Notifications", textColor) { onIntent(ToggleNotifications(notificationsEnabled(context))) }
            SettingsRow("Blocked users", textColor) { onIntent(ClickOnBlockUser) }
            SettingsRow(stringResource(R.string.get_support), textColor) { onIntent(ClickOnGetSupport) }
            SettingsRow("Send feedback", textColor) { onIntent(ClickOnFeedback) }
            SettingsRow("FAQ", textColor) { onIntent(ClickOnFaq) }
            SettingsRow("What's new", textColor) { onIntent(ClickOnWhatsNew) }
            // Sends its event at once; this menu asks for no confirmation.
            SettingsRow("Log out", textColor) { onIntent(Logout) }
        }
    }

    /** The compiled form's call: the intent callback untyped, the composer and flags last. */
    fun MainSettingsContent(isDark: Boolean, onIntent: (Any?) -> Any?, state: MainSettingsState, composer: Composer, changed: Int) {
        // Passes each SettingsEvent to the untyped callback as it is and drops whatever that
        // callback returns.
        MainSettingsContent(isDark, { intent: SettingsEvent -> onIntent(intent) }, state)
    }

    /**
     * Clickable comes before padding, so the whole full-width row, padding included, is the tap
     * target.
     */
    @Composable
    private fun SettingsRow(label: String, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 16.dp),
            color = color,
            style = TypeScale.bodyLarge
        )
        // Every row gets a divider, the last one included.
        Divider(color = ColorPalette.border)
    }

    /**
     * Queried on each tap rather than during composition, so a change made in system settings
     * while this screen is open is seen.
     */
    private fun notificationsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
}
