// Stand-in for the Stream chat SDK's LinkPreview: a link in a message being written and the
// attachment its preview shows.
package io.getstream.chat.android.models

data class LinkPreview(val originUrl: String, val attachment: Attachment)
