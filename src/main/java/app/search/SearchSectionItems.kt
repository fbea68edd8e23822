/*
 * Defines the fixed section headers and vertical spacers used by the search results list. Each is
 * a stored composable lambda that the list builder invokes inside its item blocks.
 */
package app.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

/**
 * Explore and Recent share padding and style so that the two idle-screen sections line up.
 */
internal val ExploreItem = @Composable {
    Text(
        text = "Explore",
        color = LocalAppColors.current.primary,
        modifier = Modifier.padding(start = 12.dp, top = 24.dp, bottom = 12.dp),
        style = TypeScale.sectionHeader,
    )
}

internal val RecentItem = @Composable {
    Text(
        text = "Recent",
        color = LocalAppColors.current.primary,
        modifier = Modifier.padding(start = 12.dp, top = 24.dp, bottom = 12.dp),
        style = TypeScale.sectionHeader,
    )
}

/**
 * Placed first in every results tab.
 */
internal val TopSpacer = @Composable {
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * No top padding, because TopSpacer already adds 24 dp above this header.
 */
internal val AccountsItem = @Composable {
    Text(
        text = "Accounts",
        color = LocalAppColors.current.primary,
        modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 6.dp),
        style = TypeScale.sectionHeader,
    )
}

/**
 * Follows the account rows in the "For you" and "Accounts" tabs.
 */
internal val BottomSpacer = @Composable {
    Spacer(modifier = Modifier.height(32.dp))
}
