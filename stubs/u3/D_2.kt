// Stand-in for Coil's ImageLoaderFactory (obfuscated u3.D_2): the Application makes the app's image
// loader (a = newImageLoader).
package u3

import android.content.Context

interface D_2 {
    fun a(context: Context): z
}
