/*
 * Base type for one-off events sent to the about-you screen, such as GoBack.
 */
package app.aboutyou

sealed class AboutYouSideEffect
