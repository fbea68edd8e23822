/*
 * Turns emitted values into events, state updates or follow-up work on viewModel. Mode 0 handles
 * redirect values, mode 1 handles a feed result, and every other mode handles a request result. In
 * that last mode, a 401 server error starts a new request instead of updating the state.
 */
package app.feed6

import androidx.lifecycle.y0_2
import app.editusername.ResultMapper
import app.errors.ServerError
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import app.main.callbacks.RedirectToThreadScreen
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// One collector shared by several flows; mode picks which one is handled.
class ResultHandler(val viewModel: FeedViewModel, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Values of any other type are ignored in this mode.
                if (value is RedirectToThreadScreen) {
                    viewModel.emitEvent(OpenThreadScreen(value.payload))
                }
            }
            1 -> {
                // A null value passes the cast but matches neither Err nor Ok, so it throws
                // NoWhenBranchMatchedException; the last mode does the same.
                val result = value as Result?
                when (result) {
                    is Err -> viewModel.updateState(ResultMapper(result, 15))
                    is Ok -> {
                        val feedResult = result.value as FeedResult?
                        if (feedResult != null) {
                            // The friend status is set to PROCESSING on the result itself before
                            // the continuation gets it; a null value skips this and passes null
                            // on.
                            val newDetails = UserDetails.withFriendStatus(feedResult.actor.userData, "PROCESSING")
                            feedResult.actor = Actor.withUserData(feedResult.actor, newDetails)
                        }
                        k5.h_2.V(y0_2.a(viewModel), null, null, StartSyncContinuation(viewModel, feedResult, null), 3)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val result = value as Result?
                when (result) {
                    is Err -> {
                        val err = result.error
                        if (err is ServerError) {
                            // Only a ServerError whose code is present and equal to 401 takes this
                            // path; any other error updates the state through ResultMapper.
                            val e = err.code
                            // An unauthorized response starts a new request instead of updating the state
                            if (e != null && e.code == 401) {
                                k5.h_2.V(viewModel, null, null, SendRequestContinuation(null, viewModel), 3)
                                return
                            }
                        }
                        viewModel.updateState(ResultMapper(result, 18))
                    }
                    is Ok -> viewModel.updateState(ResultMapper(result, 19))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
