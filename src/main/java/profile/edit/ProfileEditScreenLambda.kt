/*
 * Composable lambda that renders one gallery item by passing every captured argument to
 * ProfileGalleryItem. The changed parameter of invoke is not used; the changed value passed on
 * comes from the captured changedBits, so it is fixed when the lambda is built.
 */
package profile.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ProfileGalleryItem
import app.profile.gallery.ProfileGalleryDto

private class ProfileEditScreenLambda(
    private val profileGalleryDto: ProfileGalleryDto,
    private val position: Int,
    private val enabled: Boolean,
    private val onIntent: (ViewIntent) -> Unit,
    private val flags: Int,
    private val extraFlags: Int,
    private val index: String,
    private val isLoading: Boolean,
    private val modifier: Modifier,
    private val changedBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // OR with 1 sets the lowest bit and leaves the others alone: changedBits 6 becomes 7, and
        // 7 stays 7.
        val updated = changedBits or 0b1
        ProfileGalleryItem(
            profileGalleryDto = profileGalleryDto,
            position = position,
            enabled = enabled,
            onIntent = onIntent,
            flags = flags,
            extraFlags = extraFlags,
            index = index,
            isLoading = isLoading,
            modifier = modifier,
            composer = composer,
            changed = updated
        )
    }
}
