/*
 * Draws one cell of a lazy grid of default banners as a circular, clickable picture. The grid
 * passes a cell index. The code takes the banner at that index and compares its name with the
 * selected template in the shared screen state. On a match it adds a primary-colored ring and a
 * corner mark. A tap hands the banner to the intent adapter, so selection changes go back through
 * whoever owns the state.
 */
package app.profile.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.auth.flow.IntentAdapter
import app.banner.DefaultBannerDto
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as ItemScope
import com.welnetix.R

class DefaultBannerItemContent(
    val banners: List<DefaultBannerDto>,
    val state: ProfileImageScreenState,
    val onIntent: IntentAdapter
) : (ItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: ItemScope,
        index: Int
    ) {
        // The index must lie within banners, or List.get throws IndexOutOfBoundsException.
        val item = banners[index]
        // Selection is matched by name, so banners that share a bannerName would all show as
        // selected.
        val isSelected = item.bannerName == state.selectedProfileImageTemplate
        Box(modifier = Modifier.wrapContentSize()) {
            // The border comes before clip, so the clip does not cut the ring. Clip then bounds
            // the picture and its click ripple to the circle. For unselected items the border is
            // 0dp and transparent, so nothing is drawn.
            Image(
                painter = painterResource(id = item.resourceId),
                contentDescription = "Welnetix Default Banner Image",
                modifier = Modifier
                    .height(165.dp)
                    .border(
                        width = if (isSelected) 2.dp else 0.dp,
                        color = if (isSelected) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            Color.Transparent
                        },
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable { onIntent(item) },
                contentScale = ContentScale.Crop
            )
            // selection mark on the chosen template
            if (isSelected) {
                // Drawn after the banner inside the Box, so it sits on top at the top-end corner.
                Image(
                    painter = painterResource(id = R.drawable.ic_inform_banner_selection),
                    contentDescription = "Image Mark",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 0.dp, end = 0.dp)
                )
            }
        }
    }
}
