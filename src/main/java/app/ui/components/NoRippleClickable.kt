package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tap handler that shows no ripple: a tap calls [onClick]. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/** The same, in the form that takes the modified [modifier] first, as the compiled-form callers call it. */
@JvmName("noRippleClickableOf")
fun noRippleClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.noRippleClickable(onClick)
