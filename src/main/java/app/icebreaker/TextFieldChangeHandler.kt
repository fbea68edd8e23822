/*
 * Routes edits from several text fields into one shared field state and the owner's callback, with
 * an integer mode selecting the field. Most modes cast the input to a string, store it with the
 * caret at its end and pass it on, often wrapped in a field-specific intent. Mode 2 instead takes
 * an address result and shows its formatted text, and mode 4 takes a whole field value and keeps
 * its selection.
 */
package app.icebreaker

import app.address.OnAddressSelected
import app.address.OnSearchTextChange
import app.homeaddress2.HomeAddressResultDto
import extensions.textRange
import androidx.compose.runtime.MutableState
import textinput.TextFieldValue
import app.profile.bio.OnUserBioChange
import app.social.account.OnUserNameChange

private class TextFieldChangeHandler(
    private val mode: Int,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val callback: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        // Each mode stands for one text field with its own input type and intent
        when (mode) {
            0 -> {
                // The cast throws ClassCastException when the caller passes a value of the wrong
                // type for this mode.
                newValue as String
                // Input longer than the limit is dropped entirely. A 251-character string leaves
                // the stored value unchanged and fires no callback.
                if (newValue.length <= 250) { // Limit text to 250 characters
                    val newTextFieldValue = TextFieldValue(newValue, selection = textRange(newValue.length, newValue.length))
                    textFieldValueState.value = newTextFieldValue
                    callback(OnIcebreakerTextChange(newValue))
                }
            }
            4 -> {
                newValue as TextFieldValue
                val newText = newValue.annotatedString.text
                // When the text has changed, a new value holding just the text and the incoming
                // selection is stored. Otherwise the incoming value is kept as it is, and in both
                // cases the callback gets the plain text rather than an intent.
                val updatedTextFieldValue = if (textFieldValueState.value.annotatedString.text != newText) {
                    TextFieldValue(
                        newText,
                        selection = newValue.selection
                    )
                } else {
                    newValue
                }

                textFieldValueState.value = updatedTextFieldValue
                callback(newText)

            }

            2 -> {
                newValue as HomeAddressResultDto
                // The caret is put at the end of the formatted address, not at the end of any
                // typed query.
                val newTextFieldValue = TextFieldValue(newValue.formatAddress(), selection = textRange(newValue.formatAddress().length, newValue.formatAddress().length))
                textFieldValueState.value = newTextFieldValue
                callback.invoke(OnAddressSelected(newValue))
            }
            5 -> {
                newValue as String
                val newTextFieldValue = TextFieldValue(newValue, selection = textRange(newValue.length, newValue.length))
                textFieldValueState.value = newTextFieldValue
                callback.invoke(OnUserNameChange(newValue))
            }
            3 -> {
                newValue as String
                val newTextFieldValue = TextFieldValue(newValue, selection = textRange(newValue.length, newValue.length))
                textFieldValueState.value = newTextFieldValue
                // Mode 3 passes the raw string with no intent wrapper.
                callback.invoke(newValue)
            }
            1 -> {
                newValue as String
                val newTextFieldValue = TextFieldValue(newValue, selection = textRange(newValue.length, newValue.length))
                textFieldValueState.value = newTextFieldValue
                callback.invoke(OnSearchTextChange(newValue))
            }
            else -> {
                // Any mode not listed above, negative ones included, ends here and uses the same
                // 250-character limit as mode 0, but sends a bio-change intent.
                newValue as String
                if (newValue.length <= 250) { // Limit text to 250 characters
                    val newTextFieldValue = TextFieldValue(newValue, selection = textRange(newValue.length, newValue.length))
                    textFieldValueState.value = newTextFieldValue
                    callback.invoke(OnUserBioChange(newValue))
                }
            }
        }
    }
}
