package app.imagepicker.events

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ipc.CoroutineLauncher
import com.welnetix.ui.theme.TypeScale

/** A step's hint under its content (the add-profile-picture step's message), in [color]; compiled form. */
fun CoroutineLauncher.hintText(text: String, color: Color, modifier: Modifier, composer: Composer, changed: Int) =
    Text(text = text, modifier = modifier, color = color, style = TypeScale.caption)
