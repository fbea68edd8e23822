/*
 * Lays out an editor screen's header row: a tinted back image, a title that takes the remaining
 * width, and an empty spacer. A back tap calls the Voyager navigator's pop directly. The icon's
 * tint comes from isDarkTheme while the title's colour comes from LocalAppColors, so the two must
 * agree for the bar to match.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

/**
 * An editor screen's top bar: the back image, which pops the navigator, and the title centred
 * between it and a spacer of the same width (as the username editor draws its own).
 */
@Composable
fun TopBar(isDarkTheme: Boolean, navigator: Navigator, title: String) {
    // The row is at least 43 dp tall however short the title is, and its content is centred
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp, top = 40.dp, bottom = 12.dp)
            .defaultMinSize(minHeight = 43.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole 80 dp image is the tap target for going back.
        Image(
            painter = painterResource(id = R.drawable.ic_setting_screen_back_button),
            contentDescription = "Back",
            modifier = Modifier.size(80.dp).clickable { navigator.pop() },
            colorFilter = ColorFilter.tint(color = if (isDarkTheme) ColorPalette.TitleColor else ColorPalette.TextFieldColorDark),
        )
        // weight(1f) gives the title all the width left after the two fixed 80 dp items.
        Text(
            modifier = Modifier.weight(1f).wrapContentHeight(Alignment.CenterVertically),
            text = title,
            style = TypeScale.h3,
            color = LocalAppColors.current.text,
        )
        // The spacer matches the back image's 80 dp, so the title's slot sits the same distance
        // from both edges.
        Spacer(modifier = Modifier.size(80.dp))
    }
}
