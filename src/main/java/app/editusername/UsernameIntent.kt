/*
 * Base class for the user actions that the screen sends through sendIntent.
 */
package app.editusername

sealed class UsernameIntent{
}
