// Stand-in: Coil's request Options, as app/fetch's mappers and app/image/fetch's keyers read them
// (the Android context, the request's extras, the file system).
package app.request

import android.content.Context
import coil.Extras
import okio.FileSystem

class FetchContext(
    val androidContext: Context,
    val extras: Extras = Extras(emptyMap()),
    val fileSystem: FileSystem = FileSystem.SYSTEM,
) {
    val context: Context get() = androidContext
}
