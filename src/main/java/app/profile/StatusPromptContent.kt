/*
 * Renders the spoon-status prompt card as a plain function object that its caller invokes with
 * scope, composer and changed, all of which the body ignores. It draws only when statusPrompt is
 * non-null, which holds just for the own loaded profile.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/**
 * The profile header's prompt card content (ComposeScreenLambda kind 3), shown while the own
 * profile has no spoon status: the prompt and its note. Invoked as the card's composable lambda
 * (scope, composer, changed); [kind] 0 is the one the tree names.
 */
class StatusPromptContent(
    private val profile: ProfileState,
    private val isDarkTheme: Boolean,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // On another user's profile, or before the profile loads, this returns before drawing
        // anything.
        val prompt = profile.statusPrompt ?: return
        val colors = AppColors(isDarkTheme)
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // prompt is a string resource id and is resolved to text here.
            Text(text = stringResource(prompt), color = colors.text, style = TypeScale.title)
            Text(text = stringResource(R.string.set_status_note), color = colors.text, style = TypeScale.body)
        }
    }
}
