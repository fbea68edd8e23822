/*
 * Carries the whole row, and the view model unblocks it by id.
 */
package blockeduser

data class ClickOnUnBlockUser(val user: BlockedUser) : BlockedUserIntent()
