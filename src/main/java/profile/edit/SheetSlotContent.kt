/*
 * Reusable composable lambdas for the sheet drag handles and a privacy notice. Because they live
 * in an object, each lambda is created once and shared.
 */
package profile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welnetix.ui.theme.TypeScale

/** Composable content shared by the profile bottom sheets. */
@OptIn(ExperimentalMaterial3Api::class)
internal object SheetSlotContent {
    /**
     * Both handles render the default Material 3 drag handle, and each can be changed without
     * affecting the other.
     */
    val firstDragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    val secondDragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    val privacyNotice: @Composable () -> Unit = {
        Column {
            // The secondary colour comes from the theme, so the notice follows the active colour
            // scheme.
            Text(
                "We’re all for sharing. But not when it comes to data. We store your data securely and never disclose it to third parties or advertisers.",
                color = MaterialTheme.colorScheme.secondary,
                style = TypeScale.body,
            )
        }
    }
}
