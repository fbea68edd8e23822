// Stand-in for the Stream chat Compose SDK's media (video and audio) preview screen (not served):
// a header with the media's title and a back button, and the media's url; nothing is played.
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

open class MediaPreviewActivity : androidx.activity.ComponentActivity() {
    /** The screen's content (compiled form: changed flags, then the composer). */
    fun F(changed: Int, composer: Composer) {
        Column {
            PreviewHeader(intent?.getStringExtra(KEY_TITLE).orEmpty(), ::finish, composer, 0)
            Text(intent?.getStringExtra(KEY_URL).orEmpty())
        }
    }

    fun PreviewHeader(title: String, onBackClick: () -> Unit, composer: Composer, changed: Int) {
        Row {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.Close, "Back") }
            Text(title)
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
    }
}
