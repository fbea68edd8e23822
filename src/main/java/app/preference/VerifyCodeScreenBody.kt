/*
 * A stateless composable: everything shown comes from ChoosePreferenceState, and every tap leaves
 * through handleIntent, so the view model owns the selections, the switch value, the error and the
 * loading flag. It lays out one scrolling column: a header, three IamRow rows, an ally row, a
 * profile switch, an optional error and a continue button. IamRow is the private row that the
 * three identities share.
 */
package app.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.Navigator
import app.ui.components.ErrorText
import app.ui.theme.ColorPalette
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/**
 * The "I am" step's body (its compiled form is ComposeScreenLambda kind 0): the three identities as
 * check rows (each sends SelectIamType with its label), the ally row, the show-on-my-profile
 * switch, the error and the continue button, which sends ClickNext.
 */
@Composable
internal fun VerifyCodeScreenBody(
    navigator: Navigator,
    state: ChoosePreferenceState,
    handleIntent: (PreferenceIntent) -> Unit,
    shouldShowBack: Boolean,
) {
    // One accent colour serves all the text, with no dark-theme branch.
    val textColor = ColorPalette.accent
    // The padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 18.dp)
    ) {
        // Back appears only when shouldShowBack is true, and it pops the given navigator.
        if (shouldShowBack) {
            Text(
                text = "Back",
                modifier = Modifier.clickable(onClick = { navigator.pop() }),
                color = textColor,
                style = TypeScale.body
            )
        }
        Text(stringResource(R.string.a_little_more_about_you), Modifier.padding(top = 36.dp), textColor, style = TypeScale.title)
        Text(stringResource(R.string.select_iam_prefrences), Modifier.padding(top = 12.dp), textColor, style = TypeScale.body)

        // All four check marks read from state.iAmOptions, and this screen never flips them
        // locally.
        val options = state.iAmOptions
        // The label is a localized string, so SelectIamType carries text in the device language
        // rather than a fixed key.
        IamRow(stringResource(R.string.neurodivergent), options.neurodivergent, handleIntent)
        IamRow(stringResource(R.string.chronically_ill), options.chronicallyIll, handleIntent)
        IamRow(stringResource(R.string.disabled), options.disabled, handleIntent)

        // The whole row and its check box both send SelectAlly, which carries no value, so the
        // view model decides the new ally flag.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 18.dp)
                .clickable(onClick = { handleIntent(SelectAlly) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.i_m_an_ally), Modifier.weight(1f), textColor, style = TypeScale.bodyLarge)
            Checkbox(checked = options.ally, onCheckedChange = { handleIntent(SelectAlly) })
        }
        Divider(color = ColorPalette.border)

        Row(Modifier.fillMaxWidth().padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.show_this_on_my_profile), Modifier.weight(1f), textColor, style = TypeScale.bodyLarge)
            // Unlike the check rows, the switch sends the value it is moving to.
            Switch(
                checked = state.showThisOnMyProfile,
                onCheckedChange = { checked -> handleIntent(SetShowThisOnMyProfile(checked)) }
            )
        }

        // Drawn only while showIAmError is non-null.
        state.showIAmError?.let { error -> ErrorText(error, modifier = Modifier.padding(top = 12.dp)) }

        // Disabled while showLoading is true, so repeated taps cannot send ClickNext again in the
        // middle of a request.
        Button(
            onClick = { handleIntent(ClickNext) },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !state.showLoading
        ) {
            Text(stringResource(R.string.continue_btn))
        }
    }
}

/** One identity: its label (the value SelectIamType carries) and a check box. */
@Composable
private fun IamRow(label: String, checked: Boolean, handleIntent: (PreferenceIntent) -> Unit) {
    // The row and the check box send the same intent, and the box changes only when the checked
    // value from state does.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clickable(onClick = { handleIntent(SelectIamType(label)) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, Modifier.weight(1f), ColorPalette.accent, style = TypeScale.bodyLarge)
        Checkbox(checked = checked, onCheckedChange = { handleIntent(SelectIamType(label)) })
    }
}
