/*
 * Draws one full-width, 40dp-tall row with a command icon followed by the instant-commands label,
 * both vertically centered and packed to the start. Icon tint, text color and text style are read
 * from the LocalColors and LocalTypography composition locals, so the row follows whatever values
 * are provided above it.
 */
package chat.compose.commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import theme.LocalColors
import theme.LocalTypography

private object InstantCommandsButton {
    @Composable operator fun invoke() {
        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon is decorative, with no content description, and its 8dp horizontal padding
            // spaces it from both the row edge and the label.
            Icon(
                painterResource(id = R.drawable.stream_compose_ic_command),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                tint = LocalColors.current.iconTint,
            )

            // Limited to a single line, matching the fixed 40dp row height.
            Text(
                text = stringResource(R.string.stream_compose_message_composer_instant_commands),
                color = LocalColors.current.textColor,
                maxLines = 1,
                style = LocalTypography.current.label,
            )
        }
    }
}
