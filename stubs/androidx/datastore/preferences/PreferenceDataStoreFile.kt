// Stand-in for androidx.datastore.preferences.preferencesDataStoreFile: where a named preferences
// store keeps its file under the app's files folder.
package androidx.datastore.preferences

import android.content.Context
import java.io.File

fun Context.preferencesDataStoreFile(name: String): File =
    File(applicationContext.filesDir, "datastore/$name.preferences_pb")
