/*
 * Root of the closed set of editor effects, such as GoBack.
 */
package app.icebreaker

sealed class Effect
