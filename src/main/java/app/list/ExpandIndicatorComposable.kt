/*
 * Declares a composable value invoked on a receiver; its body emits nothing.
 */
package app.list

import B.O_2
import androidx.compose.runtime.Composable

val ExpandIndicatorComposable: @Composable O_2.() -> Unit = {

}
