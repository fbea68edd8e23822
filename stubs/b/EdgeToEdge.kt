// Stand-in for androidx.activity's edge-to-edge support under its obfuscated names: N_2 =
// SystemBarStyle (a light scrim, b dark scrim, c night mode, d detects dark mode), L_2.w = the
// default dark-mode detector, r_2.a / r_2.b = the default light / dark scrims, y_2 = the per-API
// implementation (b = set up the window, a = the display cutout mode) with s_2 (base), t_2 (API 26),
// v_2 (28), w_2 (29) and x_2 (30).
package b

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class L_2 : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    companion object {
        @JvmField val w = L_2()
    }
}

object r_2 {
    @JvmField val a = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    @JvmField val b = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

class N_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: (Resources) -> Boolean,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
) {
    fun scrim(isDark: Boolean) = if (isDark) b else a
}

interface y_2 {
    fun b(statusBarStyle: N_2, navigationBarStyle: N_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean)
    fun a(window: Window) {}
}

open class s_2 : y_2 {
    override fun b(statusBarStyle: N_2, navigationBarStyle: N_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        window.setDecorFitsSystemWindows(false)
    }
}

open class t_2 : s_2() {
    override fun b(statusBarStyle: N_2, navigationBarStyle: N_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        var flags = view.systemUiVisibility
        flags = if (statusBarIsDark) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        flags = if (navigationBarIsDark) flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        view.systemUiVisibility = flags
    }
}

open class v_2 : t_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class w_2 : v_2() {
    override fun b(statusBarStyle: N_2, navigationBarStyle: N_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        // Androidx's API 29 setup colours the bars with contrast-enforced scrims; this stub keeps
        // the plain scrims that t_2 sets.
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.c == 0
    }
}

open class x_2 : w_2() {
    override fun a(window: Window) {
        if (Build.VERSION.SDK_INT >= 30) window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
