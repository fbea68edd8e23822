/*
 * Base type for user intents the name screen sends to its view model.
 */
package app.editname

sealed class EditNameEvent
