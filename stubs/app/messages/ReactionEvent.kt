// Stand-in for the Stream chat Compose UI's reaction message action, under the name the app's merged
// callbacks use: a reaction to add to a message.
package app.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

class ReactionEvent(val reaction: Reaction, val message: Message)
