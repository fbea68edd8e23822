/*
 * Compose content chosen by kind. Kinds 0 and 1 show a not-found message that quotes the current
 * query from the shared state, and they differ in wording, colour, alignment and padding. Any
 * other kind renders an AddressSection, driven by a remembered reset action on that same state.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.ui3.AddressSection
import app.profile.ResetStateAction
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

public final class EmptyResultContent(private val stateHolder: MutableState<String>,
        private val kind: Int) {
    // Content of the lazy list item or header scope passed in as scope
    @Composable
    operator fun invoke(scope: Any?): Unit {
        when (kind) {
            0 -> {
                // Reading stateHolder.value here makes this text recompose when the query changes.
                Text(
                    text = "We can't find any result for '${stateHolder.value}'",
                    modifier = Modifier.padding(top = 24.dp).padding(horizontal = 18.dp),
                    color = LocalAppColors.current.textSecondary,
                    style = TypeScale.body
                )
            }
            // Fills the width and centres the text, whereas kind 0 uses start alignment with extra
            // top padding.
            1 -> {
                Text(
                    text = "We can't find any posts for '${stateHolder.value}'",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = TypeScale.body
                )
            }
            else -> {
                // remember has no keys here, so the action built on first composition is reused
                // for as long as this call stays in the composition.
                val initHandler = remember {
                    ResetStateAction(stateHolder, 23)
                }
                AddressSection(initHandler)
            }
        }
    }
}
