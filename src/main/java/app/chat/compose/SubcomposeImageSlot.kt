package app.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SubcomposeImageSlot {
    // Placeholder shown by the image slot: a 30dp progress indicator centred in a box.
    val content: @Composable v3.G_2.(v3.h_2) -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The indicator is fixed at 30dp whatever the slot size; the box only centres it.
            CircularProgressIndicator(modifier = Modifier.size(30.dp))
        }
    }
}
