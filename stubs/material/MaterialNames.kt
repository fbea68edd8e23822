// Material 3's DatePicker and Text in their compiled form, under the lost-prefix package
// (material) that compiled-form lambdas import them from: the stand-in's own composables.
package material

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * datePicker hands Material 3's DatePicker only the state and the modifier; the formatter, title,
 * headline, showModeToggle and colors it is passed are dropped, so DatePicker's own defaults show.
 */
object DatePickers {
    /** DatePicker(state, modifier, dateFormatter, title, headline, showModeToggle, colors). */
    @JvmStatic fun datePicker(state: DatePickerState, modifier: Modifier?, dateFormatter: Any?, title: Any?, headline: Any?,
        showModeToggle: Boolean, colors: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.DatePicker(state, modifier ?: Modifier)
}

object Texts {
    @JvmStatic fun text(text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        androidx.compose.material3.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
            changed1, defaults)
}
