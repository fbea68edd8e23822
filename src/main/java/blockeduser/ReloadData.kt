/*
 * Intent that makes the view model fetch the blocked list again.
 */
package blockeduser

data object ReloadData : BlockedUserIntent()
