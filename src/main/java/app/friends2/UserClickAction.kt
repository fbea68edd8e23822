/*
 * Passes a clicked user to clickOnUser unless it is the current user.
 */
package app.friends2

import dto.WelnetixUserDto

internal fun UserClickAction(
    user: WelnetixUserDto,
    currentUserId: Int,
    clickOnUser: (WelnetixUserDto) -> Unit
) {
    if (user.id != currentUserId) {
        clickOnUser(user)
    }
}
