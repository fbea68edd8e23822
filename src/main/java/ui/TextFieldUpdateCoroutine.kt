package ui

import W0.T_2
import androidx.compose.runtime.MutableState
import app.ipc.h_2

fun updateTextFieldState(newText: String, textState: MutableState<T_2>) {
    val text = textState.value.a.u

    // Skipping equal text avoids writing the state and triggering a needless recomposition.
    if (text != newText) {
        val textFieldValue = textState.value
        val textLength = newText.length
        // Replace the text and place the cursor at its end
        textState.value = T_2.b(textFieldValue, newText, h_2.w(textLength, textLength), 4)
    }
}
