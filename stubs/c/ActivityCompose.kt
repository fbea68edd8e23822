// androidx.activity's Compose helpers under their obfuscated package c: g_2.a is setContent.
package c

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object g_2 {
    /** setContent with the compiled form's content lambda (composer, changed). */
    @JvmStatic fun a(activity: Activity, content: Function2<Composer, Int, Unit>) =
        activity.setContent { content(currentComposer, 0) }
}
