/*
 * A UiEvent that carries one InappropriateContentAlertDto as its only data.
 */
package app.profile

import app.feed.model.InappropriateContentAlertDto

data class ShowInappropriateContentErrorDialog(
    val inappropriateContentAlertDto: InappropriateContentAlertDto,
) : UiEvent()
