/*
 * Returns a copy of a profile, thread or feed screen state with only its inappropriate-content
 * alert replaced, and a null alert clears it. The JvmName lets Java call them as static
 * AlertStateCopies methods that take the state first.
 */
@file:JvmName("AlertStateCopies")

package app.profile

import app.feed.model.InappropriateContentAlertDto
import app.feed5.ThreadScreenState
import app.feed6.FeedScreenState

// The states StateCopier puts an inappropriate-content alert on, each copied with only that field
// changed, as StateCopier (Java) can't name the data classes' copy arguments.

fun ProfileState.withInappropriateContentAlert(alert: InappropriateContentAlertDto?) =
    copy(inappropriateContentAlertDto = alert)

fun ThreadScreenState.withInappropriateContentAlert(alert: InappropriateContentAlertDto?) =
    copy(inappropriateContentAlertDto = alert)

fun FeedScreenState.withInappropriateContentAlert(alert: InappropriateContentAlertDto?) =
    copy(inappropriateContentAlertDto = alert)
