/*
 * Reads the profile DTO from the state on every run and writes one label built from it. When the
 * value is missing it mostly falls back to an empty description.
 */
package app.profile

import app.chat.ui.SemanticsBuilder
import app.chat.ui.SemanticsKt

// Sets the content description of a profile field from the current state; variant selects the field.
class SemanticsDescriptionLambda(
    val state: ProfileState,
    val variant: Int
) : (SemanticsBuilder) -> Unit {
    override fun invoke(receiver: SemanticsBuilder) {
        val readMe = state.welnetixUserProfileDto
        when (variant) {
            0 -> SemanticsKt.setContentDescription(receiver, if (readMe?.username?.isNotEmpty() == true) "Username " + readMe.username else "")
            // Same as variant 0 but with two spaces after the label, so username abc gives
            // "Username  abc".
            1 -> SemanticsKt.setContentDescription(receiver, if (readMe?.username?.isNotEmpty() == true) "Username  ${readMe.username}" else "")
            // Unlike the other variants, this always writes the label: a null profile or empty
            // name yields "Name " with a trailing space.
            2 -> SemanticsKt.setContentDescription(receiver, "Name ${if (readMe?.name?.isNotEmpty() == true) "${readMe.name}" else ""}")
            3 -> {
                // Age shows only when showAge is true and age is non-null, so age 30 with showAge
                // false gives "".
                SemanticsKt.setContentDescription(receiver,
                    if (readMe?.showAge == true && readMe.age != null)
                        "Age ${readMe?.age?.toString()}"
                    else ""
                )
            }
            else -> {
                SemanticsKt.setContentDescription(receiver,
                    if (readMe?.pronoun?.isNotEmpty() == true)
                        "Pronoun ${readMe?.pronoun}"
                    else ""
                )
            }
        }

    }
}
