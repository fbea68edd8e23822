/*
 * Draws the age-restriction sheet of the join alert. A full-screen container hosts a content
 * object that always shows the age message. While the screen is enabled, it also shows a back
 * link, a join checkbox and a button. The content reads the screen for its name and enabled flag,
 * and reads RestrictionState for the check and loading state. It forwards each tap to onIntent as
 * a JoinAlertIntent and changes no state itself.
 */
package restriction

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.compose.CheckState
import app.ui.ScreenContainer
import com.welnetix.R

/** The sheets the join alert's frame can show; the restriction sheet is the one the screen opens. */
enum class BottomSheetType {
    RESTRICTION
}

/** The frame of a typed sheet: the whole screen in the theme's background, the sheet's content over it. */
@Composable
fun ChatBottomSheetWithType(type: BottomSheetType, sheetContent: @Composable () -> Unit) =
    ScreenContainer(enabled = false, onBack = {}, content = sheetContent)

/**
 * The join alert sheet's body ([kind] 3, the only one the screen builds): the age message with the
 * user's name and, while the screen is [JoinAlertScreen.enabled], the way back, the join check and
 * the "see you soon" button, each sent to the view model as its intent.
 */
class JoinAlertSheetContent(
    private val screen: JoinAlertScreen,
    private val onIntent: (JoinAlertIntent) -> Unit,
    private val state: RestrictionState,
    private val kind: Int,
) : @Composable () -> Unit {

    // Because the class implements the composable function type, an instance can be passed
    // wherever a @Composable () -> Unit is expected, such as the sheet frame's content.
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxSize().padding(start = 18.dp, top = 90.dp, end = 18.dp)) {
            // The back link and the controls below appear only while the screen is enabled;
            // otherwise the sheet shows just the two texts and offers no action.
            if (screen.enabled) {
                Text(text = "Back", modifier = Modifier.clickable { onIntent(ClickBack) })
            }
            // The screen's name fills the placeholder in the age message.
            Text(
                text = stringResource(id = R.string.age_limit_msg, screen.name),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.age_restrict_note),
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Center,
            )
            if (screen.enabled) {
                Row(modifier = Modifier.padding(top = 48.dp)) {
                    // The box shows as checked only for CheckState.CHECKED. A tap sends
                    // ClickJoinCheck rather than the new value, so the view model decides the next
                    // check state.
                    Checkbox(
                        checked = state.joinWelnetixStatus == CheckState.CHECKED,
                        onCheckedChange = { onIntent(ClickJoinCheck) },
                    )
                    Text(text = stringResource(id = R.string.like_to_join_welnetix))
                }
                // While loading, the indicator replaces the button, so no second ClickSeeYouSoon
                // can be sent until loading ends.
                if (state.showLoading) {
                    CircularProgressIndicator()
                } else {
                    Button(
                        onClick = { onIntent(ClickSeeYouSoon) },
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 24.dp),
                    ) {
                        Text(text = stringResource(id = R.string.see_you_soon))
                    }
                }
            }
        }
    }
}
