/*
 * Draws the personal details screen from a PersonalDetailState it only reads. Row taps navigate
 * directly, while the age switch and the delete entry send intents to onIntent, so new state must
 * come back from the caller. Content and PersonalDetailContent take a changed flag and a Composer
 * first and forward the rest to the two sections.
 */
package app.accountsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.auth.flow.NavigatorDispatch
import app.navigation.Navigator
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

/**
 * The personal details (account settings) screen's sections: its title bar, and the details the
 * user edits (each row opens its edit screen through NavigateToEditScreen, the username through NavigatorDispatch), the show-my-age switch
 * and the delete-account entry.
 */
object AccountComponents {
    /** The title bar: back leaves the personal details. */
    @Composable
    fun AboutYouSection(navigator: Navigator, isDarkTheme: Boolean) {
        // The color follows the flag passed in: dark uses the light background color, light uses
        // the accent.
        val textColor = textColor(isDarkTheme)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Back",
                modifier = Modifier.clickable(onClick = { navigator.pop() }),
                color = textColor,
                style = TypeScale.body
            )
            Text(
                text = "Personal details",
                modifier = Modifier.weight(1f),
                color = textColor,
                style = TypeScale.title
            )
        }
    }

    /**
     * Lays out five detail rows, the age switch and the delete entry. Only the rows act by
     * themselves; the switch and the delete entry depend on onIntent's handler.
     */
    @Composable
    fun PersonalDetailsSection(
        navigator: Navigator,
        onIntent: (AccountSettingsIntent) -> Unit,
        state: PersonalDetailState,
        isDarkTheme: Boolean,
    ) {
        val textColor = textColor(isDarkTheme)
        Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            // Each edit row passes the whole state and its own index, 0 to 3 in row order,
            // skipping the username row, which opens through another lambda.
            DetailRow("Name", state.name, textColor, NavigateToEditScreen(navigator, state, 0))
            DetailRow("Date of birth", state.dateOfBirth, textColor, NavigateToEditScreen(navigator, state, 1))
            DetailRow("Email", state.emailAddress, textColor, NavigateToEditScreen(navigator, state, 2))
            // The username editor, as the navigation lambda NavigatorDispatch opens it (kind 25).
            DetailRow("Username", state.userName, textColor, NavigatorDispatch(navigator as Z2.a_2, 25))
            DetailRow("Password", state.passwordUpdateDate, textColor, NavigateToEditScreen(navigator, state, 3))
            // The switch draws state.isShowAboutYouInProfile and only reports the new value, so it
            // keeps its old position until a new state arrives.
            Row(
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Show my age on my profile",
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = TypeScale.bodyLarge
                )
                Switch(
                    checked = state.isShowAboutYouInProfile,
                    onCheckedChange = { checked -> onIntent(AboutYouShowMyProfileSwitchChange(checked)) }
                )
            }
            Divider(color = ColorPalette.border)
            // This section draws no dialog; the tap only sends the intent.
            Text(
                text = "Delete account",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onIntent(ClickOnDeleteAccount) })
                    .padding(vertical = 16.dp),
                color = ColorPalette.errorTextLight,
                style = TypeScale.bodyLarge
            )
        }
    }

    /** The compiled form's call of [AboutYouSection]: the flags and composer first. */
    fun Content(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) {
        AboutYouSection(navigator, isDarkTheme)
    }

    /** The compiled form's call of [PersonalDetailsSection]: the flags and composer first, the intent callback untyped. */
    fun PersonalDetailContent(
        changed: Int,
        composer: Composer,
        navigator: Navigator,
        onIntent: (Any?) -> Any?,
        state: PersonalDetailState,
        isDarkTheme: Boolean,
    ) {
        // Wraps the untyped callback so the section can pass typed intents; the callback's return
        // value is dropped.
        PersonalDetailsSection(navigator, { intent: AccountSettingsIntent -> onIntent(intent) }, state, isDarkTheme)
    }

    /**
     * The clickable wraps the label, the value and their padding, while the divider drawn after
     * the column takes no tap.
     */
    @Composable
    private fun DetailRow(label: String, value: String?, color: Color, onClick: () -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 12.dp)
        ) {
            Text(text = label, color = color, style = TypeScale.bodySmall)
            // A null value shows as empty text rather than the word null.
            Text(text = value.orEmpty(), color = color, style = TypeScale.bodyLarge)
        }
        Divider(color = ColorPalette.border)
    }

    /**
     * Both sections share this, so they change color together.
     */
    private fun textColor(isDarkTheme: Boolean) = if (isDarkTheme) ColorPalette.backgroundLight else ColorPalette.accent
}
