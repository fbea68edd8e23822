/*
 * Each key's string equals its constant's name.
 */
package app.account2

/** The preference names that sign-in writes: the username typed and whether the account is new. */
internal const val USERNAME = "USERNAME"
internal const val NEW_USER = "NEW_USER"
