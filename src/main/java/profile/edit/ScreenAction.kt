/*
 * The sealed base type for the actions that the edit-profile screen passes to sendIntent.
 */
package profile.edit

sealed class ScreenAction
