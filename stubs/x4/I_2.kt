// The Canhub cropper's image chooser under its obfuscated name x4.I_2: b = the listener told of the
// picked image, e = the camera image's own uri (used when the result carries none).
package x4

import android.net.Uri

class I_2(@JvmField val b: Any?, @JvmField var e: Uri?)
