// Stand-in for the Stream chat SDK's offline plugin factory under its obfuscated name Kd.a_2; the
// stand-in client keeps no local copy, so it adds nothing.
package Kd

import android.content.Context

class a_2(val appContext: Context) : oc.a_2
