/*
 * Sealed root for user actions; the view model's when statement branches over its subclasses.
 */
package app.email.edit

sealed class EditEmailIntent
