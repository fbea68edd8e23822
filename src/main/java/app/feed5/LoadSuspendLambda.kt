package app.feed5

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

// Puts the store into its loading state once collection starts.
internal fun loadSuspendLambda(store: PostCommentsViewModel): suspend FlowCollector<Any?>.() -> Unit = {
    store.startLoad(StateUpdater(true, 24))
}
