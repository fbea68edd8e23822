/*
 * Captures a SpoonCard's state, modifier, text fields, sizes, optional text styles, optional click
 * callback and optional slot content, and forwards all twelve in constructor order when invoked as
 * a composable lambda.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.SpoonCard

/** Shows a [SpoonCard] with the captured arguments. */
internal class SpoonComposable(
    private val spoonType: SpoonReportUiState,
    private val modifier: Modifier,
    private val url: String,
    private val username: String,
    private val userId: String,
    private val zenlaTix: String,
    private val fontSize: Float,
    private val iconSize: Float,
    private val titleStyle: Q0.c0_2?,
    private val subtitleStyle: Q0.c0_2?,
    private val onUserClick: ((String) -> Unit)?,
    private val content: (@Composable () -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The four String values go by position, so reordering url, username, userId or zenlaTix
        // would still compile but mix them up.
        SpoonCard(
            spoonType,
            modifier,
            url,
            username,
            userId,
            zenlaTix,
            fontSize,
            iconSize,
            titleStyle,
            subtitleStyle,
            onUserClick,
            content,
        )
    }
}
