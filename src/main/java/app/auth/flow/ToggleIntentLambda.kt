/*
 * Turns a who-I-am row's check change into one preference intent chosen by kind and hands it to
 * intentAdapter, discarding what the adapter returns.
 */
package app.auth.flow

import app.preference.SelectIamType
import app.preference.SetShowThisOnMyProfile

/**
 * A row's check callback on the who-I-am step: [kind] 5, 6 and 7 toggle the neurodivergent,
 * chronically ill and disabled options, 8 sets whether they show on the profile. The intent goes
 * to the preference view model through its [intentAdapter].
 */
class ToggleIntentLambda(private val kind: Int, private val intentAdapter: (Any?) -> Any?) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        intentAdapter(
            when (kind) {
                5 -> SelectIamType("Neurodivergent")
                6 -> SelectIamType("Chronically ill")
                7 -> SelectIamType("Disabled")
                else -> SetShowThisOnMyProfile(checked)
            }
        )
    }
}
