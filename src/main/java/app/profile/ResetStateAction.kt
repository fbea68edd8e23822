/*
 * Resets or updates a single Compose MutableState when invoked, and the selector t chooses the
 * value written. Most selectors write false, while some write null, true, an empty string, an
 * empty list or an incremented count. The caller must pass a holder whose value type matches the
 * branch its t selects.
 */
package app.profile

import androidx.compose.runtime.MutableState
import blocking.IntOffsetMath
import dialogs.StateKt

class ResetStateAction(
    private val stateHolder: MutableState<Any?>,
    private val t: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (t) {
            4 -> stateHolder.value = null
            2 -> stateHolder.value = false
            3 -> stateHolder.value = null
            // Selector 23 goes through StateKt.setState instead of assigning value directly like
            // the other branches.
            23 -> StateKt.setState(stateHolder, true)
            11 -> {
                // Selector 11 reads the stored value as a Number and stores it plus one, so 4
                // becomes 5. A null or non-numeric value makes the cast throw.
                stateHolder.value = (stateHolder.value as Number).toInt() + 1
            }

            26 -> stateHolder.value = null
            12 -> stateHolder.value = false
            16 -> {
                // Selector 16 also clears the shared IntOffsetMath.isUserBlocked flag, so that
                // global flag and this holder both become false together.
                IntOffsetMath.isUserBlocked = false
                stateHolder.value = false
            }

            13 -> stateHolder.value = false
            22 -> stateHolder.value = false
            8 -> stateHolder.value = false
            0 -> stateHolder.value = false
            24 -> stateHolder.value = ""
            28 -> stateHolder.value = null
            6 -> stateHolder.value = false
            20 -> stateHolder.value = false
            5 -> stateHolder.value = false
            10 -> stateHolder.value = false
            25 -> stateHolder.value = false
            1 -> stateHolder.value = false
            21 -> stateHolder.value = false
            7 -> stateHolder.value = false
            18 -> stateHolder.value = false
            15 -> stateHolder.value = true
            14 -> stateHolder.value = false
            17 -> stateHolder.value = false
            // Selector 27 stores an empty list, so the holder must accept a list for that
            // instance.
            27 -> stateHolder.value = emptyList<Any>()
            9 -> stateHolder.value = false
            else -> stateHolder.value = false
        }
    }
}
