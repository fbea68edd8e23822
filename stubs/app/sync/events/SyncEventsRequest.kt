// Stand-in: the Stream chat SDK's batch of chat events for its event handler, and whether they came
// from a sync.
package app.sync.events

data class SyncEventsRequest(val events: List<*>, val fromSync: Boolean)
