package app.auth.flow

import app.editusername.UpdateUsernameScreen

class NavigatorDispatch(
    val navigator: Z2.a_2,
    val selector: Int,
) : () -> Unit {

    override fun invoke() {
        // Selector 25 opens the username editor; every other value falls through to navigator.d()
        // instead.
        when (selector) {
            25 -> {
                val screen = UpdateUsernameScreen(
                    existingUserName = "",
                )

                // Only pushes the screen when it is not already the current one.
                val current = navigator.c()
                // The type check keeps a repeated invoke from stacking a second editor.
                if (current !is UpdateUsernameScreen) {
                    navigator.f(screen)
                }
            }

            else -> navigator.d()
        }
    }
}
