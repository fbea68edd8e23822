package backnav

import android.app.Activity

/**
 * MainActivity's back-press handler (kind 25). MainActivity only keeps it; the screens' own back
 * handlers and the navigator take back presses.
 */
class BackHandler(private val activity: Activity, private val kind: Int)
