/*
 * Opens a CreatePostScreen from a selection. Kind 0 takes a string and skips navigation when a
 * CreatePostScreen is already current. Other kinds take a UserDto and always navigate, passing its
 * user id as a string.
 */
package app.search

import app.profile.CreatePostScreen
import app.navigation.Navigator
import dto.UserDto

public final class SelectionCallback(private val navigator: Navigator, private val kind: Int) :
        Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val s = p1 as String
                val screen = CreatePostScreen(s)
                // A selection made while a create-post screen is current does nothing; the UserDto
                // branch has no such check.
                if (navigator.current() is CreatePostScreen) return Unit
                navigator.navigate(screen)
            }
            else -> {
                val selectedUser = p1 as UserDto
                navigator.navigate(CreatePostScreen(selectedUser.userId.toString()))
            }
        }
    }
}
