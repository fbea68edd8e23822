/*
 * Sends two intents to the view model in order: first a ProfileStateReducer built from the feed
 * result, then a StateUpdater for feedType.
 */
package app.profile

import app.feed.model.FeedResult
import app.aboutyou.StateUpdater
import kotlin.jvm.internal.Ref

suspend fun loadPostsSuspend(viewModel: FeedViewModel, result: FeedResult, feedType: Ref.ObjectRef<*>) {
                                viewModel.processIntent(ProfileStateReducer(viewModel, result, 1))
                                viewModel.processIntent(StateUpdater(feedType, 1))
                            }
