/*
 * Holds three observable Compose states: visibility from the constructor, expansion starting false
 * and horizontal alignment starting centred.
 */
package app.chat.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment

class SettingsState(visible: Boolean = false) {
    /**
     * Structural equality means that writing an equal value triggers no recomposition.
     */
    val visibleState: MutableState<Boolean> = mutableStateOf(visible, structuralEqualityPolicy())

    val expandedState: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val alignmentState: MutableState<Alignment.Horizontal> =
        mutableStateOf(Alignment.CenterHorizontally, structuralEqualityPolicy())

}
