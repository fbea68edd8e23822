/*
 * Sealed root type for this package's intents, so a when over its subclasses can be exhaustive.
 */
package app.aboutyou

sealed class BaseIntent
