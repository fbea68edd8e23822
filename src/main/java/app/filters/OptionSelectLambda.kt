/*
 * Builds the callback an address row calls when it is picked: it fills the search field and tells
 * the screen about the choice.
 */
package app.filters

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.address.OnAddressSelected
import app.homeaddress2.HomeAddressResultDto

/**
 * A list option's select callback. Mode 2 (the home-address search): the search field shows the
 * picked address with the caret at its end, and the screen's intents get OnAddressSelected.
 */
class OptionSelectLambda(
    private val mode: Int,
    private val selection: MutableState<*>,
    private val sendIntent: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        // The option must be a HomeAddressResultDto, since any other value throws
        // ClassCastException.
        val address = option as HomeAddressResultDto
        val text = address.formatAddress()
        @Suppress("UNCHECKED_CAST")
        (selection as MutableState<TextFieldValue>).value = TextFieldValue(text, selection = TextRange(text.length))
        sendIntent(OnAddressSelected(address))
    }
}
