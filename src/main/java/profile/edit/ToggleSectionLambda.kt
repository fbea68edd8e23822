/*
 * Composable lambda that renders one of two visibility sections from the same captured state and
 * callbacks. Both branches get identical arguments, so mode alone decides which section is drawn.
 */
package profile.edit

import androidx.compose.runtime.Composer
import profile.sections.HealthVisibilitySection
import profile.sections.SupportVisibilitySection

// Mode 0 renders the health visibility section, any other mode the support one.
private class ToggleSectionLambda(
    private val mode: Int,
    private val state: EditProfileState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onToggleChange: (Boolean) -> Unit,
    private val onInfoClick: () -> Unit,
    private val changedBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // changedBits with the lowest bit set, so 2 becomes 3; the changed argument passed to
        // invoke is not used.
        val updated = changedBits or 0b1
        // Only 0 selects the health section; any other value, including a negative one, selects
        // the support section.
        when (mode) {
            0 -> {
                HealthVisibilitySection(
                    state = state,
                    enabled = enabled,
                    onClick = onClick,
                    onToggleChange = onToggleChange,
                    onInfoClick = onInfoClick,
                    composer = composer,
                    changed = updated
                )
            }

            else -> {
                SupportVisibilitySection(
                    state = state,
                    enabled = enabled,
                    onClick = onClick,
                    onToggleChange = onToggleChange,
                    onInfoClick = onInfoClick,
                    composer = composer,
                    changed = updated
                )
            }
        }
    }
}
