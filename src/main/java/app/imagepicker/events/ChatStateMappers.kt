/*
 * Maps one untyped value to another, with the branch fixed when the instance is built, so one
 * instance can act as any of many small one-argument functions. Each branch casts its argument to
 * the type it expects, then returns a derived value (a name, a flag or a changed state copy) or
 * sets a property and returns Unit. State branches return copies and leave their input unchanged.
 */
package app.imagepicker.events

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.actions.Action
import app.chat.compose.CheckState
import app.chooseusername.ChooseUsernameState
import app.chooseusername.UsernameState
import app.guidelines.SafePlaceState
import app.items.ListItem
import app.login2.RegistrationState
import app.mappers.mapSource
import app.shared.util.Outcome
import app.ranking.RankedItem
import app.sources.Source
import app.ui.ContentHolder
import app.ui.ContentSource
import io.getstream.chat.android.models.User

// One class for many small mappings; index picks the one that is applied.
class ChatStateMappers(val index: Int) : (Any?) -> Any? {
    /**
     * A wrong argument type for the chosen index throws ClassCastException at the cast; no branch
     * falls back to another.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = "Drag handle"
            Unit
        }
        // For a match "_b" the underscore is removed and the rest uppercased, giving "B".
        1 -> (p1 as MatchResult).value.replace("_", "")
            .uppercase()
        // Case is kept: a match "B" gives "_B".
        2 -> "_" + (p1 as MatchResult).value
        3 -> {
            val user = p1 as User
            val name = user.name
            // A name that is empty or only whitespace falls back to the id.
            if (name.isBlank()) user.id else name
        }
        4 -> {
            val user = p1 as User
            val name = user.name
            if (name.isBlank()) user.id else name
        }
        // True for ranks below 3: rank 2 passes, rank 3 does not.
        5 -> (p1 as RankedItem).rank < 3
        6 -> (p1 as RankedItem).item
        7 -> p1
        8 -> ContentHolder(p1 as ContentSource)
        9 -> mapSource(p1 as Source)
        10 -> (p1 as ChooseUsernameState).copy(usernameState = UsernameState.NONE)
        11 -> (p1 as ChooseUsernameState).copy(showUsernameError = true)
        12 -> (p1 as ChooseUsernameState).copy(usernameState = UsernameState.NONE)
        13 -> {
            // The cast only checks the type, so any ListItem gives true.
            p1 as ListItem
            true
        }
        14 -> {
            p1 as ListItem
            true
        }
        15 -> {
            p1 as Action
            Unit
        }
        16 -> {
            val state = p1 as RegistrationState
            // Any state other than CHECKED, ERROR included, becomes CHECKED; CHECKED becomes
            // UNCHECKED.
            state.copy(
                termsConditionCheckedState = if (state.termsConditionCheckedState != CheckState.CHECKED) CheckState.CHECKED else CheckState.UNCHECKED
            )
        }
        17 -> {
            val state = p1 as RegistrationState
            state.copy(
                receiveUpdateEmailCheckedState = if (state.receiveUpdateEmailCheckedState != CheckState.CHECKED) CheckState.CHECKED else CheckState.UNCHECKED
            )
        }
        18 -> (p1 as RegistrationState).copy(showAlreadyRegisteredDialog = false)
        19 -> (p1 as RegistrationState).copy(showAlreadyRegisteredDialog = false)
        20 -> (p1 as RegistrationState).copy(
            showEmailError = false,
            showPasswordError = false,
            showConfirmPasswordError = false
        )
        21 -> (p1 as RegistrationState).copy(showEmailError = true)
        22 -> (p1 as RegistrationState).copy(showPasswordError = true)
        23 -> (p1 as RegistrationState).copy(showConfirmPasswordError = true)
        24 -> (p1 as RegistrationState).copy(termsConditionCheckedState = CheckState.ERROR)
        25 -> (p1 as SafePlaceState).copy(guidelineError = null)
        26 -> {
            val state = p1 as SafePlaceState
            state.copy(
                communityGuidelineStatus = if (state.communityGuidelineStatus == CheckState.CHECKED) CheckState.UNCHECKED else CheckState.CHECKED
            )
        }
        27 -> (p1 as SafePlaceState).copy(guidelineError = null)
        28 -> (p1 as SafePlaceState).copy(communityGuidelineStatus = CheckState.ERROR)
        else -> {
            // Every index not matched above, negatives included, lands here and requires an
            // Outcome.
            p1 as Outcome
            Unit
        }
    }
}
