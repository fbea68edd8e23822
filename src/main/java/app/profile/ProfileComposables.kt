/*
 * Holds reusable composable lambdas for the profile screen: the RowScope ones supply button labels
 * in titleMedium and the primary color, and the LazyItemScope ones supply list items. Because they
 * are vals in an object, each lambda is created once and shared by every caller.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

object ProfileComposables {
    /**
     * Only this label reads its text from string resources; the others use fixed English text.
     */
    val editTitleButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.edit_profile_title),
            style = TypeScale.titleMedium,
            color = MaterialTheme.colorScheme.primary
        )
    }

    val unblockButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Unblock",
            style = TypeScale.titleMedium,
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Two sentences joined by a newline, padded 5 dp above, in bodyLarge.
     */
    val reportInfoItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Please let us know why you are reporting this user.\n" +
                    "Your report is anonymous. If someone is in immediate danger," +
                    " call the local emergency services; don’t wait.",
            modifier = Modifier.padding(top = 5.dp),
            style = TypeScale.bodyLarge,
            color = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * Full-width gap, 30 dp tall, between list items.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }

    /**
     * Same 30 dp full-width spacer as spacerItem, kept as a separate value.
     */
    val spacerItemAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(30.dp)
        )
    }

    /**
     * Same style as editTitleButton, but with fixed text.
     */
    val editProfileButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit profile",
            style = TypeScale.titleMedium,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
