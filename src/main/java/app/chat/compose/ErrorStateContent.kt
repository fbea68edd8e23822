/*
 * Draws an inline error banner: a full-width row with rounded corners, filled with the theme's
 * primary colour, holding an error icon followed by the message, both painted with the given tint.
 * Because it is declared on AnimatedVisibilityScope, it can only be called from inside an
 * AnimatedVisibility content block, although the body itself uses nothing from that scope.
 */
package app.chat.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

@Composable
fun AnimatedVisibilityScope.ErrorStateContent(
    modifier: Modifier,
    tint: Color,
    message: String,
) {
    // The two outer paddings come before background, so they act as a margin outside the coloured
    // area. The last padding(12.dp) comes after background, so it spaces the content inside the
    // fill.
    Row(
        modifier = modifier
            .padding(horizontal = 18.dp)
            .padding(bottom = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
            .padding(12.dp),
    ) {
        // contentDescription is null, so accessibility services skip the icon and only the message
        // text is announced.
        Image(
            painter = painterResource(R.drawable.ic_onboard_error),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(tint),
        )
        // The top padding moves the text 2dp lower than the 18dp icon. wrapContentWidth lets the
        // text take its own measured width within the row.
        Text(
            message,
            modifier = Modifier.padding(start = 6.dp, top = 2.dp).wrapContentWidth(),
            color = tint,
            style = TypeScale.body,
        )
    }
}
