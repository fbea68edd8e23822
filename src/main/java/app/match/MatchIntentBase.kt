/*
 * Declares an empty sealed base class with no members or subclasses.
 */
package app.match

sealed class MatchIntentBase
