/*
 * Sealed root of profile actions, so a when over them can be exhaustive.
 */
package app.chat.actions

sealed class  ProfileAction
