/*
 * Draws a full-width column with one text field that shows the spoons-left value from statusState
 * and reports each edit as a SetZenlaTix intent through intentAdapter.
 */
package app.auth.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import zenlatix.SetZenlaTix
import zenlatix.SetZenlaTixState

/**
 * The spoon status card's content (the card of the spoon status step, ComposeScreenLambda): the
 * field with the spoons left, each change sent as SetZenlaTix to the view model's [intentAdapter].
 * Invoked as the card's composable lambda (scope, composer, changed).
 */
class StatusCardContent(
    private val enabled: Boolean,
    private val statusState: SetZenlaTixState,
    private val intentAdapter: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The field is driven by statusState.zenlaTix, so typed text appears only once that
            // state holds it; each keystroke sends the whole new text, e.g. typing 4 after 1 sends
            // SetZenlaTix("14").
            TextField(
                value = statusState.zenlaTix,
                onValueChange = { intentAdapter(SetZenlaTix(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("????") },
                trailingIcon = { Text("Spoons left") },
            )
        }
    }
}
