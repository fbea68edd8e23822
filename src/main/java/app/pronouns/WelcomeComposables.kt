/*
 * Provides two composable content lambdas, an age note and a search icon, that other composables
 * can pass in as slots; both read LocalAppColors each time they are invoked, so they take the
 * colors of the theme in effect there.
 */
package app.pronouns

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnetix.ui.theme.TypeScale
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.R

object WelcomeComposables {
    /**
     * Shows the age_note string in the theme's secondary text color with bodySmall type.
     */
    public val ageNoteContent: @Composable () -> Unit = {
        Column {
            Text(
                text = stringResource(R.string.age_note),
                color = LocalAppColors.current.secondaryText,
                style = TypeScale.bodySmall,
            )
        }
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative; it is
     * drawn at 20dp and tinted with the theme's primary color.
     */
    public val searchIconContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(LocalAppColors.current.primary),
        )
    }
}
