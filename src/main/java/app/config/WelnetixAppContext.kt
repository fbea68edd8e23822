package app.config

import android.content.Context
import com.welnetix.WelnetixApp

internal object WelnetixAppContext {

    /**
     * Read on every access, so it reflects whatever WelnetixApp holds at call time.
     */
    val appContext: Context
        get() = WelnetixApp.appContext
}
