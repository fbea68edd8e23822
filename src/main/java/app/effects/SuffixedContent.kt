package app.effects

import androidx.compose.runtime.Composable
import app.navigation.Navigator

/**
 * With [mode] 0, hands the key to the captured content provider together with the captured content.
 * Otherwise prefixes the key, records it in the navigator and provides saveable state under it.
 */
internal class SuffixedContent(
    private val source: Any,
    private val mode: Int,
    private val target: Any,
) : @Composable (String, @Composable () -> Unit) -> Unit {
    /**
     * Both branches cast the untyped captures; a mode paired with the wrong capture types fails at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        key: String,
        content: @Composable () -> Unit,
    ) {
        when (mode) {
            0 -> {
                val provideContent = source as @Composable (String, @Composable () -> Unit) -> Unit
                // The key passes through unchanged and the call-time content is ignored in favour
                // of the captured target.
                provideContent(key, target as @Composable () -> Unit)
            }
            else -> {
                // With source "home" and key "list", the state key becomes "home:list".
                val contentKey = "${source as String}:$key"
                val navigator = target as Navigator
                // Recording the key lets the navigator find every state key it has provided.
                navigator.stateKeys.add(contentKey)
                navigator.stateHolder.SaveableStateProvider(contentKey, content)
            }
        }
    }
}
