// Stand-in for the Stream chat Compose SDK's audio/video preview screen: its content ([F], flags
// first) and its header (the title, a tap on back leaves).
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

open class MediaPreviewActivity : androidx.activity.ComponentActivity() {
    fun F(changed: Int, composer: Composer) {
        PreviewHeader(title?.toString() ?: "", { finish() }, composer, changed)
    }

    fun PreviewHeader(title: String, onBackClick: () -> Unit, composer: Composer, changed: Int) {
        Row {
            Text("Back", Modifier.clickable { onBackClick() })
            Text(title)
        }
    }
}
