/*
 * Renders a tab's content, choosing the form by kind. For kind 0 the content must be a String,
 * shown in the primary color and bold when selected, regular otherwise. For any other kind the
 * content must be a composable. When selected, it is wrapped in a Box that reports the selected
 * state to accessibility, and otherwise it is invoked directly.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.welnetix.ui.theme.TypeScale

class SearchContentLambda(private val selected: Boolean, private val content: Any, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Kind 0 masks the change flags with 11, while the other branch masks with 3; in
                // both, a masked value of 2 on a skipping composer reuses the previous output.
                if ((i and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = if (selected) {
                        TypeScale.bold
                    } else {
                        TypeScale.regular
                    }
                    Text(content as String, color = MaterialTheme.colorScheme.primary, style = style)
                }
            }
            else -> {
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast is unchecked; a content value that is not a composable here, or not
                    // a String for kind 0, fails with a ClassCastException at this point.
                    val composable = content as Function2<Composer, Int, Unit>
                    if (selected) {
                        val modifier = Modifier.semantics(mergeDescendants = false) {
                            // This branch runs only when selected is true, so the semantics always
                            // mark the Box as selected.
                            this.selected = this@SearchContentLambda.selected
                        }
                        Box(modifier) {
                            // The nested composable gets change flags of 0, so it never skips on
                            // its own account.
                            composable.invoke(composer, 0)
                        }
                    } else {
                        composable.invoke(composer, 0)
                    }
                }
            }
        }
    }
}
