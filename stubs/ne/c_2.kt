// Stand-in for the Stream chat SDK's state plugin factory under its obfuscated name ne.c_2; the
// stand-in client keeps its state itself, so it adds nothing.
package ne

import android.content.Context

class c_2(val config: me.a_2, val appContext: Context) : oc.a_2 {
    /** The app's context, under the name the sync callback reads it by. */
    val b: Context get() = appContext
}
