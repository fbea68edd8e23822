/*
 * A composable function object that shows the edit label in String13 style. At present, kind 0 and
 * all other kinds render the same Text.
 */
package app.attachment.picker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.String13
import com.welnetix.R

class EditButtonContent(private val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(
                text = stringResource(R.string.edit),
                style = String13
            )

            else -> {
                Text(
                    text = stringResource(R.string.edit),
                    style = String13
                )
            }
        }
    }

    /**
     * Two shared instances, with kind 0 and kind 1, exposed to Java callers as static fields.
     */
    companion object {
        @JvmField val editButton = EditButtonContent(0)
        @JvmField val previewButton = EditButtonContent(1)
    }
}
