// Stand-in for androidx.core's FileProvider (androidx.core is an AAR): the app only asks it for a
// shareable uri of a file it wrote under its cache. With no content provider on this host, the
// uri is the file's own (file://), which the content resolver opens as the provider's would be.
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

object FileProvider {
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri = Uri.fromFile(file)
}
