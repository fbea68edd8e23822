/*
 * Composes the answer card only when the profile has a status answer, using colours picked from
 * the dark-theme flag. The whole column is the tap target, and the intent adapter's return value
 * is dropped.
 */
package app.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.profile.ClickOnZenlaTix
import app.profile.ProfileState
import app.profile.statusAnswer
import com.welnetix.ui.theme.TypeScale

/**
 * The profile header's answer card content (ComposeScreenLambda kind 3): the spoon status and the
 * note [note] derives for it; a tap sends ClickOnZenlaTix with the status to the screen's
 * [intentAdapter]. Invoked as the card's composable lambda (scope, composer, changed); the
 * navigator is held for the compiled form's call and not used; [kind] 2 is the one the tree names.
 */
class StatusAnswerContent(
    private val profile: ProfileState,
    private val isDarkTheme: Boolean,
    private val note: State<*>,
    private val intentAdapter: (Any?) -> Any?,
    private val navigator: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // With no status answer the card composes nothing at all, not even an empty column.
        val answer = profile.statusAnswer ?: return
        val colors = AppColors(isDarkTheme)
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp).clickable { intentAdapter(ClickOnZenlaTix(answer)) }) {
            // The title is the answer itself. The note line under it appears only when the state's
            // value is an Int, which is used as a string resource id; any other value, null
            // included, shows no note.
            Text(text = answer, color = colors.text, style = TypeScale.title)
            (note.value as? Int)?.let { Text(text = stringResource(it), color = colors.text, style = TypeScale.body) }
        }
    }
}
