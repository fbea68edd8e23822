/*
 * Maps the profile's status answer to an optional string resource id for the header note.
 */
package app.derived

import app.profile.ProfileState
import app.profile.statusAnswer
import com.welnetix.R

/**
 * A value the profile header derives from its state (derivedStateOf's calculation): kind 19, the
 * one the tree names, is the note that goes with the spoon status (the string resource for "Full of
 * spoons" and "No spoons to give", null for another status or none).
 */
class DerivedValueLambda(
    private val profile: ProfileState,
    private val kind: Int,
) : () -> Int? {
    /**
     * The match is exact and case-sensitive, and kind plays no part. Example: "Full of spoons"
     * gives R.string.full_of_spoon_info, while "full of spoons" gives null.
     */
    override fun invoke(): Int? = when (profile.statusAnswer) {
        "Full of spoons" -> R.string.full_of_spoon_info
        "No spoons to give" -> R.string.no_spoons_to_give_info
        else -> null
    }
}
