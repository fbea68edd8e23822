// Stream chat Compose's small composables and Compose's sp, under the merged names compiled-form
// lambdas call them by (common.CommonUi, common.Loading): the loading indicator (Xb.h_2.f), the
// timestamp (a text node of the date), a post body (a text node) and the sp unit.
package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.text.DateFormat
import java.util.Date

object Loading {
    @JvmStatic fun loadingIndicator(changed: Int, composer: Composer) = Xb.h_2.f(changed, composer)
}

object CommonUi {
    /** Timestamp(date, modifier, formatter, formatType): the date as text, nothing when there is none. */
    @JvmStatic fun timestamp(date: Date?, modifier: Modifier?, formatter: Any?, formatType: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Stream's Timestamp formats through its formatter and format type. Here both are ignored,
        // and the date always shows as the locale's short time.
        val shown = date?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) } ?: ""
        emitNode("text", modifier ?: Modifier) { text = shown }
    }

    @JvmStatic fun sp(value: Int): TextUnit = value.sp

    /** The body text of an item. */
    @JvmStatic fun renderBody(content: String?, composer: Composer, changed: Int) {
        emitNode("text") { text = content.orEmpty() }
    }
}
