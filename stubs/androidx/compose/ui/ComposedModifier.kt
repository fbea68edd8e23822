// Stand-in for Compose UI's materializeModifier (androidx.compose.ui): the modifier as it is, as
// the stand-in has no composed elements to resolve (i0.t_2.d is the same).
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = modifier
