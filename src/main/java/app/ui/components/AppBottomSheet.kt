/*
 * Wraps Material 3's ModalBottomSheet in the app's colours, with a title row above the caller's
 * content. AppColors builds the scheme for the chosen theme, and the remembered sheet state keeps
 * the sheet's position across recompositions. The title and content share one full-width column
 * inside the sheet.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * The app's bottom sheet: its [title] over its [content], in the dark or light scheme; back or a tap
 * outside calls [onDismiss] (which its callers also name onDismissRequest). A [fullHeight] sheet opens
 * to the full height at once.
 */
@Composable
fun AppBottomSheet(
    title: String,
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit = onDismiss,
    isDarkTheme: Boolean = false,
    isDark: Boolean = isDarkTheme,
    skipPartiallyExpanded: Boolean = false,
    fullHeight: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    // isDark defaults to isDarkTheme, so callers may pass either name. An explicit isDark wins
    // over isDarkTheme.
    val colors = AppColors(isDark)
    // fullHeight forces skipPartiallyExpanded to true, so a full-height sheet never stops half
    // open, even when the caller passes false.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = if (fullHeight) Modifier.fillMaxHeight() else Modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded || fullHeight),
        containerColor = colors.background,
        contentColor = colors.text
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                color = colors.text,
                style = TypeScale.title
            )
            // The content gets no padding from here; only the title is inset by 18 by 12 dp.
            content()
        }
    }
}
