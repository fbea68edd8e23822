/*
 * Composable lambda shared by two list renderers, switching on mode. item, onIntent and onAction
 * are stored with loose types and cast in each branch, so whoever creates it must supply the types
 * that branch expects.
 */
package profile.edit

import androidx.compose.runtime.Composer
import dto.WelnetixUserDto
import app.image.ProfileImageItem
import app.users.UserListItem
import java.io.Serializable

// Mode 0 renders a profile image, any other mode a user row.
private class ProfileImageLambda(
    private val mode: Int,
    private val item: Serializable,
    private val position: Int,
    private val onIntent: Function1<*, Unit>,
    private val enabled: Boolean,
    private val onAction: Function<Unit>,
    private val changedBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Sets the lowest bit of the captured changedBits, so 4 becomes 5; the changed argument of
        // invoke is ignored.
        val updated = changedBits or 0b1
        when (mode) {
            0 -> {
                // item must be a ProfileImageData here, or the class check throws
                // ClassCastException; the casts to function types do not check parameter types.
                ProfileImageItem(
                    imageData = item as ProfileImageData,
                    position = position,
                    onIntent = onIntent as (ViewIntent) -> Unit,
                    enabled = enabled,
                    onAction = onAction as () -> Unit,
                    composer = composer,
                    changed = updated
                )
            }

            else -> {
                // Here item must be a WelnetixUserDto and both callbacks take that user; the
                // arguments go by position, so their order must match UserListItem.
                UserListItem(
                    item as WelnetixUserDto,
                    enabled,
                    position,
                    onIntent as (WelnetixUserDto) -> Unit,
                    onAction as (WelnetixUserDto) -> Unit,
                    composer,
                    updated
                )
            }
        }
    }
}
