// Stand-in for the Stream chat SDK's user block model (not served): who blocked whom, and when.
package io.getstream.chat.android.models

import java.util.Date

data class UserBlock(
    val blockedBy: String,
    val userId: String,
    val blockedAt: Date,
)
