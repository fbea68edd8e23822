/*
 * Draws a screen's top bar in one row: a back image, the title, and an empty spacer as wide as the
 * image. SpaceBetween puts the image and the spacer at the edges, and the title's weight gives it
 * the width between them, within which it is centred. The only action is the back click, which
 * pops the Voyager navigator passed in; the dark-theme flag only picks the image's tint.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R

/**
 * The social-type screen's top bar as the compiled form calls it (composer and flags last): a back
 * image that pops the navigator, the social type's name capitalised, centred between equal sides
 * (the merged chat file's SocialButton draws the same over a NavController).
 */
object SocialScreenHeader {
    @JvmStatic
    fun SocialContent(isDarkTheme: Boolean, navigator: Navigator, social: String, composer: Composer, changed: Int) {
        // Padding of 18 dp at the sides, 44 dp on top and 12 dp below, around a row fixed at 48
        // dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 12.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint follows the theme: the light colour on a dark theme, the dark one
            // otherwise.
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back Press",
                modifier = Modifier
                    .size(80.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (isDarkTheme) AppColors.Light else AppColors.Dark),
            )
            // An empty string is shown as it is, because social[0] would throw.
            val title = if (social.isNotEmpty()) social[0].uppercaseChar() + social.substring(1) else social
            // Only the first letter is raised, so "music" becomes "Music"; weight(1f) takes the
            // width left between the image and the spacer, and wrapContentWidth centres the text
            // within it.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.screenTitle,
            )
            // Matches the 80 dp back image so the title stays centred.
            Spacer(modifier = Modifier.size(80.dp))
        }
    }
}
