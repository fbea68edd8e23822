// Stand-in for the Canhub cropper's crop result under its obfuscated name x4.N_2: v = the cropped
// image's uri, w = the error (one of them is set).
package x4

import android.net.Uri

class N_2(@JvmField val v: Uri?, @JvmField val w: Exception?)
