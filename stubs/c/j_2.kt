// androidx.activity's Compose result launcher under its obfuscated package c: j_2 is what
// rememberLauncherForActivityResult makes (androidx.activity.compose.ManagedActivityResultLauncher
// extends it); a = launch.
package c

import androidx.activity.result.ActivityResultLauncher

abstract class j_2<I> : ActivityResultLauncher<I>() {
    fun a(input: I) = launch(input)
}
