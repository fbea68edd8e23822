/*
 * Captures banner arguments so that invoking the object renders one of two banner composables with
 * them.
 */
package profile.edit

import androidx.compose.runtime.Composable
import app.ui.info.TypeInfoFactory
import app.ui.wrappers.BannerComponents

class ComposableClickWrapper(
    val state: EditProfileState,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int
) {

    // kind selects which composable is recomposed
    @Composable
    operator fun invoke() {
        when (kind) {
            // Only kind 0 picks the edit banner; any other value, negative included, falls to the
            // type-info banner.
            0 -> BannerComponents.EditBanner(state, enabled, onClick)
            else -> TypeInfoFactory.TypeInfoBanner(state, enabled, onClick)
        }

    }
}
