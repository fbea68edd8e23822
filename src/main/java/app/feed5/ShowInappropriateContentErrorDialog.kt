/*
 * Dialog state carrying an inappropriate-content alert, compared by value.
 */
package app.feed5

import app.feed.model.InappropriateContentAlertDto

data class ShowInappropriateContentErrorDialog(
    val inappropriateContentAlertDto: InappropriateContentAlertDto
) : DialogState()
