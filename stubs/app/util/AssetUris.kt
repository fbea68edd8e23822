// Stand-in: Coil's asset-URI test, under the name app/fetch uses: a file URI under
// /android_asset/ names a file of the app's assets.
package app.util

import android.content.ContentResolver
import android.net.Uri

val Uri.isAndroidAsset: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
