// Stand-in for the Stream chat Compose UI's poll-creation option items (outside code) under the
// names the app's files use: PollVote (the poll previews build it), PollOptionItem (ServiceDefinition's
// list key reads its id) and HomeLocation, an option's validation error.
package app.poll

import java.util.UUID

data class PollVote(val title: String, val id: String = UUID.randomUUID().toString(), val error: HomeLocation? = null)

typealias PollOptionItem = PollVote

data class HomeLocation(val message: String)
