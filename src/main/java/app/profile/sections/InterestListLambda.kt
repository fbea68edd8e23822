/*
 * Redraws either the pronouns section (kind 0, String list) or the interest section (any other
 * kind, InterestDto list), reusing the stored changed flags with the force bit set.
 */
package app.profile.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dto3.InterestDto
import profile.edit.IntentThunk
import interests.UrlHelper
import profile.ResponseUtils

class InterestListLambda(
    @JvmField val list: List<*>,
    @JvmField val isEditable: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val l = list as List<String>
                // Both branches require onClick to be an IntentThunk. The list cast is unchecked,
                // so a wrong element type fails only where an element is later used.
                val click = onClick as IntentThunk
                ResponseUtils.pronounsSection(l, isEditable, click, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val l = list as List<InterestDto>
                val click = onClick as IntentThunk
                UrlHelper.interestSection(l, isEditable, click, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
