/*
 * Carries the stored inappropriate-content alert so the screen shows its dialog.
 */
package app.feed6

import app.feed.model.InappropriateContentAlertDto

data class ShowInappropriateContentErrorDialog(
    val inappropriateContentAlertDto: InappropriateContentAlertDto
): FeedScreenDefaults()
