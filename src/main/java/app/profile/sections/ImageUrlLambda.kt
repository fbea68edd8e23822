/*
 * Captures an image request so Compose can redraw it by calling CoroutineLauncher.imageUrl again.
 * The request holds a URL, an optional description, a modifier and two optional ImageFilter
 * values. The incoming flags are ignored. The stored changed gets the force bit and
 * updateChangedFlags, while flags passes through as stored.
 */
package app.profile.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ipc.CoroutineLauncher
import images.ImageFilter

class ImageUrlLambda(
    @JvmField val imageUrl: String,
    @JvmField val contentDescription: String?,
    @JvmField val modifier: Modifier,
    @JvmField val isEnabled: Boolean,
    @JvmField val color: ImageFilter?,
    @JvmField val backgroundColor: ImageFilter?,
    @JvmField val changed: Int,
    @JvmField val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        CoroutineLauncher.imageUrl(
            imageUrl,
            contentDescription,
            modifier,
            isEnabled,
            color,
            backgroundColor,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
