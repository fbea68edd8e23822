// Firebase's FirebaseApp.initializeApp(context) under its obfuscated name (z6.f_2.f). The
// Firebase stand-ins (messaging, remote config) need no setup, so it only keeps the context.
package z6

import android.content.Context

object f_2 {
    @JvmStatic var context: Context? = null; private set

    /**
     * Keeps only the application context and initializes nothing.
     */
    @JvmStatic fun f(context: Context) { this.context = context.applicationContext }
}
