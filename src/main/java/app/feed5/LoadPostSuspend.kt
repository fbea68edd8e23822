/*
 * Reduces an inappropriate-content alert DTO into view model state.
 */
package app.feed5

import app.feed.model.InappropriateContentAlertDto
import app.profile.StateCopier

suspend fun PostCommentsViewModel.loadPostSuspend(alert: InappropriateContentAlertDto) {
   reduceState(StateCopier(alert, 1))
}
