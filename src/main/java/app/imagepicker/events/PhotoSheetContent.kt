/*
 * Shows two tappable rows in a column, each with an icon and a label tinted with the theme's icon
 * color. A tap on either row calls onDismiss first and then that row's own callback, so the caller
 * can close the sheet before the camera or gallery action runs. The composable keeps no state of
 * its own and only passes clicks on to the three lambdas it is given.
 */
package app.imagepicker.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.welnetix.R
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

// Bottom sheet content offering a camera row and a gallery row.
@Composable
fun PhotoSheetContent(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
    ) {
        // Modifier order matters here: clip comes before clickable so the press ripple stays
        // inside the 4dp rounded corners. Both padding calls come after clickable, so the whole
        // padded area responds to taps, which is 26dp on each side and 10dp above and below.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = { onDismiss(); onCameraClick() })
                    .padding(horizontal = 16.dp)
                    .padding(10.dp)
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the Text label beside it.
            Image(
                painter = painterResource(R.drawable.ic_photo_camera),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                colorFilter = ColorFilter.tint(LocalAppColors.current.icon)
            )
            Text(
                text = stringResource(R.string.camera),
                modifier = Modifier.padding(start = 12.dp),
                style = TypeScale.body,
                color = LocalAppColors.current.icon
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Uses the same modifier chain as the camera row and differs only in callback, icon and
        // label, so any layout change must be made in both rows.
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = { onDismiss(); onGalleryClick() })
                    .padding(horizontal = 16.dp)
                    .padding(10.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_photo_black),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                colorFilter = ColorFilter.tint(LocalAppColors.current.icon)
            )
            Text(
                text = stringResource(R.string.gallery),
                modifier = Modifier.padding(start = 12.dp),
                style = TypeScale.body,
                color = LocalAppColors.current.icon
            )
        }
    }
}
