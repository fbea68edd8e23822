package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.shimmerEffect
import app.ui.theme.ColorPalette

/** A profile skeleton's button while the profile loads: a rounded placeholder bar in place of its label. */
val ProfileSkeletonButtonContent: RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(60.dp, 8.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerEffect(ColorPalette.lightLine)
    )
}
