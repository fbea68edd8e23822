/*
 * Adapts a Navigator into a plain callback that navigates back when called.
 */
package app.onboarding3

import navigation.Navigator

class NavigateBackAction(
    private val navigator: Navigator,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}
