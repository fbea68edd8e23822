// Stand-in for Compose UI text input values (androidx.compose.ui.text.input).
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }
enum class KeyboardType { Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal }
enum class KeyboardCapitalization { None, Characters, Words, Sentences }

/** How a field shows its value: a password field shows dots. */
fun interface VisualTransformation {
    fun show(text: String): String
    companion object { val None = VisualTransformation { it } }
}
class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun show(text: String) = mask.toString().repeat(text.length)
}

/**
 * Unlike Compose UI's TextFieldValue, this stub does not coerce the selection into the text's
 * bounds.
 */
data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length))
