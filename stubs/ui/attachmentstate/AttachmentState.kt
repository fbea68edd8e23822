// Stand-in for Stream Compose's AttachmentState (the message whose attachments a factory shows,
// and whether it is the user's own), under the package the shrinker left it in.
package ui.attachmentstate

import io.getstream.chat.android.models.Message

data class AttachmentState(val message: Message, val isMine: Boolean = false)
