// androidx.activity's ActivityResult under its obfuscated name e.b_2: u = the result code, v = the
// data intent.
package e

import android.content.Intent

class b_2(@JvmField val u: Int, @JvmField val v: Intent?)
