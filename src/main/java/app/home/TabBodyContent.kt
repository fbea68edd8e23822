/*
 * Draws the icon of one bottom tab, choosing the look by comparing the route with the known tab
 * objects. The profile tab shows state.profileImage cropped to a 24 dp circle, with a ring when
 * the tab is selected. The tab imported as EmptyState shows its painter and may add a small dot at
 * the top end. Any other tab shows only its painter, cropped.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.ProfileImage
import app.sync2.SyncItem
import app.feed7.ScaffoldTab as EmptyState
import app.feed7.ProfileTab
import app.compose.theme.AppColors

/**
 * Icon of a bottom tab: the profile tab shows the user's image, the [EmptyState] tab
 * can carry an alert dot.
 */
@Composable
fun TabBodyContent(
    route: SyncItem,
    icon: Painter,
    state: HomeScreenState,
    selected: Boolean,
    highlighted: Boolean,
) {
    if (route == ProfileTab) {
        val modifier = if (route != ProfileTab) {
            Modifier
        } else {
            // The border stays in the chain even when it is not selected, as a 0 dp transparent
            // stroke, so the circle keeps the same size in both states.
            val borderWidth = if (!selected) 0.dp else 2.dp
            val borderColor = if (!selected) Color.Transparent else MaterialTheme.colors.primary
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(borderWidth, borderColor, CircleShape)
        }
        // The painter passed in is ignored here, so the profile tab looks the same whether
        // selected or not, apart from the ring.
        ProfileImage(state.profileImage, null, modifier, isSystemInDarkTheme())
    } else if (route == EmptyState) {
        Box(Modifier.wrapContentSize()) {
            Image(painter = icon, contentDescription = null, contentScale = ContentScale.Crop)
            // The Box wraps the icon, so this 9 dp dot sits on the icon's top-right corner. Its 1
            // dp border is the dark variant when highlighted is true.
            if (state.showPinkAlert) {
                Box(
                    Modifier
                        .size(9.dp)
                        .background(AppColors.AlertDot, CircleShape)
                        .border(
                            1.dp,
                            if (highlighted) AppColors.AlertDotBorderDark else AppColors.AlertDotBorderLight,
                            CircleShape,
                        )
                        .align(Alignment.TopEnd),
                )
            }
        }
    } else {
        // Tabs that match neither object get only the painter chosen by the caller.
        Image(painter = icon, contentDescription = null, contentScale = ContentScale.Crop)
    }
}
