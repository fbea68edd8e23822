/*
 * Captures the arguments of the health tags section so Compose can redraw it. invoke ignores its
 * incoming flags, passes the stored changed with the force bit set through updateChangedFlags, and
 * forwards flags unchanged alongside both callbacks.
 */
package app.profile.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dto3.PeldaBexDto
import profile.ResponseUtils

class HealthTagsLambda(
    @JvmField val healthTags: List<PeldaBexDto>,
    @JvmField val isSelected: Boolean,
    @JvmField val isEditable: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val isEnabled: Boolean,
    @JvmField val onShowHealthChange: (Boolean) -> Unit,
    @JvmField val changed: Int,
    @JvmField val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ResponseUtils.healthTagsSection(
            healthTags,
            isSelected,
            isEditable,
            onClick,
            isEnabled,
            onShowHealthChange,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
