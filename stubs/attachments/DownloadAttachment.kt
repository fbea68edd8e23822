// Stand-in for Stream Compose's attachment download helper (downloadAttachment): with the storage
// permission granted, the attachment's file goes to the system DownloadManager; without it, the
// attachment waits in [downloadPayload] for the permission's answer.
package attachments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import io.getstream.chat.android.models.Attachment

@OptIn(ExperimentalPermissionsApi::class)
fun downloadAttachment(
    context: Context,
    attachment: Attachment,
    permissionState: PermissionState,
    downloadPayload: MutableState<Any?>,
) {
    if (!permissionState.status.isGranted) {
        downloadPayload.value = attachment
        return
    }
    val url = attachment.assetUrl ?: attachment.imageUrl ?: return
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // Stream's helper also saves to the Downloads folder and notifies on completion; this stub
    // sets only a title.
    downloadManager.enqueue(DownloadManager.Request(Uri.parse(url)).setTitle(attachment.name ?: attachment.title))
}
