/*
 * Effect that is sent once for each result of a login attempt.
 */
package app.guidelines

data object OpenHomeScreen : GuidelineEffect()
