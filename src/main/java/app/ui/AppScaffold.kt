/*
 * Wraps content in a Material 3 Scaffold with no bars, whose container takes the background of the
 * colours current in composition.
 */
package app.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.theme.AppColors

/** A tab's page frame: a scaffold in the theme's background with the page's [content]. */
@Composable
fun AppScaffold(content: @Composable () -> Unit) {
    Scaffold(modifier = Modifier, containerColor = AppColors.current.background, contentColor = Color.Unspecified) {
        content()
    }
}
