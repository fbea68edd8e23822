// Stand-in for Stream Compose's link preview opener: the preview's link in the app that views it.
package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.getstream.chat.android.models.LinkPreview

fun openLinkPreview(context: Context, linkPreview: LinkPreview) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkPreview.originUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
