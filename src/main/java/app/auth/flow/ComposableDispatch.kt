/*
 * Stores a flag, a value, a selector and a stateHelper, then passes them to one of four Content
 * functions when invoked, with stateHelper choosing which one.
 */
package app.auth.flow

import app.accountsettings.AccountComponents
import banner.BannerComponents
import offset.IntOffsetMath
import app.widgets.ResponseUtils

/**
 * All four values are fixed when the object is built, so every call repeats the same dispatch.
 */
class ComposableDispatch(
    val startDestination: Boolean,
    val onAuthenticated: Z2.a_2,
    val selector: Int,
    val stateHelper: Int,
) : (W.r_2, Int) -> Unit {
    // Re-invokes the chosen screen with the stored flags, lowest bit set.
    override fun invoke(composer: W.r_2, changed: Int) {
        // Values 0, 1 and 2 pick fixed targets; any other value, including negatives, goes to
        // AccountComponents.
        when (stateHelper) {
            // For example, a selector of 4 becomes 5, while 5 stays 5.
            0 -> ResponseUtils.Content(
                W.y_2.L(selector or 1),
                composer,
                onAuthenticated,
                startDestination,
            )

            1 -> BannerComponents.Content(
                W.y_2.L(selector or 1),
                composer,
                onAuthenticated,
                startDestination,
            )

            2 -> IntOffsetMath.Content(
                W.y_2.L(selector or 1),
                composer,
                onAuthenticated,
                startDestination,
            )

            else -> AccountComponents.Content(
                W.y_2.L(selector or 1),
                composer,
                onAuthenticated,
                startDestination,
            )
        }
    }
}
