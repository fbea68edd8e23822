/*
 * Holds one process-wide user list, empty until it is first assigned.
 */
package app.chat3

import dto.WelnetixUserDto

/**
 * The signed-in user's friends as the chat list last loaded them; the new-chat sheet searches
 * among them only.
 */
object UserCache {
    /**
     * The field is volatile so that a newly assigned list is seen by reads on other threads.
     */
    @Volatile
    var users: List<WelnetixUserDto> = emptyList()
}
