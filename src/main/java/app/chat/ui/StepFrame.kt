/*
 * Draws a full-screen frame for an onboarding step. A background image fills a Box, and a column
 * over it holds an optional heading followed by the caller's content. The image comes from the
 * given BackgroundType and falls back to a fixed drawable when none is passed.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.ui.ScreenTitle
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/** The backgrounds an onboarding step's frame draws. */
enum class BackgroundType(val image: Int) {
    /**
     * Each entry carries the drawable resource id that the frame paints.
     */
    LOGIN_SIGNUP(R.drawable.ic_bg_onboard),
}

/**
 * An onboarding step's frame under the name the spoon status and password reset screens call it:
 * the whole screen over its [backgroundColor] image (the spoon status background for a step with a
 * [title]), the step's title, then its [content].
 */
@Composable
fun ChatBottomSheet(
    title: ScreenTitle? = null,
    backgroundColor: BackgroundType? = null,
    content: @Composable () -> Unit,
) {
    // A null background always picks the spoon status drawable, whether or not a title is given.
    val image = backgroundColor?.image ?: R.drawable.ic_spoon_status_background
    Box(Modifier.fillMaxSize()) {
        // The image is drawn first in the Box so the column paints over it, and it has no content
        // description because it is decoration.
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.fillMaxSize())
        Column(Modifier.fillMaxSize()) {
            if (title != null) {
                // The heading colour follows the system dark theme, read again on every
                // composition.
                Text(
                    text = stringResource(title.text),
                    modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp),
                    color = AppColors(isSystemInDarkTheme()).heading,
                    style = TypeScale.heading,
                )
            }
            content()
        }
    }
}
