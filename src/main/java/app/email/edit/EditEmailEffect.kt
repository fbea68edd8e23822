/*
 * Sealed root for one-off events the edit-email view model sends, such as opening verification.
 */
package app.email.edit

sealed class EditEmailEffect
