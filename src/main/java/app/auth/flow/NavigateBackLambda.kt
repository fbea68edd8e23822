/*
 * Each call pops one screen off the navigator it was built with, so two taps pop two screens.
 */
package app.auth.flow

import cafe.adriel.voyager.navigator.Navigator

/**
 * A top bar's back arrow: leaves the shown screen. [kind] is the index the shrinker gave each
 * merged copy (6 the who-I-am step, 9 the spoon status step); every copy goes back alike.
 */
class NavigateBackLambda(private val navigator: Navigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.pop()
    }
}
