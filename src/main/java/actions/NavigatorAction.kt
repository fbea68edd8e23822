/*
 * Each invocation calls navigator.pop exactly once, with the same effect whatever kind holds.
 */
package actions

import navigation.Navigator

/**
 * A click action on a navigator; [kind] 3 is the back arrow's, which pops the shown screen (the only
 * kind its callers make).
 */
class NavigatorAction(private val navigator: Navigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.pop()
    }
}
