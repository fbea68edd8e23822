/*
 * Holds reusable composable lambdas for a feed list: a full-width row that centres a tinted search
 * icon, and two lazy-item spacers that each add 6.dp of vertical gap.
 */
package app.feed6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import com.welnetix.ui.theme.LocalAppColors

/**
 * Each member is a val holding a lambda, so the same instance is reused wherever it is passed.
 */
object FeedComposables {
    /** Search card content. */
    val SEARCH_CARD: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The string is the image's content description, and the tint reads onBackground from
            // LocalAppColors at composition time.
            Image(
                painterResource(R.drawable.ic_search_feed),
                "Feed Search",
                colorFilter = ColorFilter.tint(LocalAppColors.current.onBackground),
            )
        }
    }

    /** LazyItemScope spacer 6.dp high. */
    val LAZY_ITEM_SPACER: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(6.dp))
    }

    /** Second LazyItemScope spacer, also 6.dp high. */
    val LAZY_ITEM_SPACER_DEFAULT: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(6.dp))
    }
}
