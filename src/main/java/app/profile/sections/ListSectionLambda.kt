/*
 * Redraws one of three list sections chosen by kind, passing isEditable and the stored changed
 * flags with the force bit set; the incoming changedFlags is unused.
 */
package app.profile.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dto3.PeldaBexDto
import app.dto3.InterestDto
import interests.UrlHelper
import profile.ResponseUtils
import ui.ButtonKt

/**
 * The element type of list depends on kind: 0 holds PeldaBexDto, 1 holds InterestDto, anything
 * else holds String.
 */
class ListSectionLambda(
    @JvmField val list: List<*>,
    @JvmField val isEditable: Boolean,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a list of another type passes here and fails later,
                // wherever an element is used as PeldaBexDto.
                @Suppress("UNCHECKED_CAST")
                val l = list as List<PeldaBexDto>
                ResponseUtils.peldaBexChips(l, isEditable, composer, updateChangedFlags(changed or 1))
            }

            1 -> {
                // Same unchecked rule: wrong elements surface only when read as InterestDto.
                @Suppress("UNCHECKED_CAST")
                val l = list as List<InterestDto>
                UrlHelper.interestChips(l, isEditable, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                // Every kind other than 0 and 1, negatives included, lands here.
                @Suppress("UNCHECKED_CAST")
                val l = list as List<String>
                ButtonKt.supportNeedsSection(l, isEditable, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
