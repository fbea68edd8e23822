/*
 * Draws a full-width rounded badge with a tinted icon and the fixed text "Following", as content
 * for an AnimatedVisibility scope. The caller supplies the modifier, background, icon and content
 * color.
 */
package app.chat.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.badgeTextStyle

class FollowingBadgeContent(
	val modifier: Modifier,
	val backgroundColor: Color,
	val icon: ImageVector,
	val contentColor: Color
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	val followingText: String = "Following"

	override fun invoke(
		scope: AnimatedVisibilityScope,
		composer: Composer,
		changed: Int
	) {
		// Modifier order matters here. The 18 dp side padding and 6 dp bottom padding come before
		// background, so they act as an outer margin. The trailing 12 dp padding sits inside the
		// rounded fill, around the icon and text.
		Row(
			modifier = modifier
				.padding(horizontal = 18.dp)
				.padding(bottom = 6.dp)
				.fillMaxWidth()
				.background(
					color = backgroundColor,
					shape = RoundedCornerShape(12.dp)
				)
				.padding(12.dp),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {
			// The icon has no content description, and the tint gives it the same color as the
			// text.
			Image(
				imageVector = icon,
				contentDescription = null,
				modifier = Modifier.size(18.dp),
				colorFilter = ColorFilter.tint(contentColor)
			)
			// The 2 dp top padding shifts the label down relative to the 18 dp icon.
			Text(
				followingText,
				modifier = Modifier
					.padding(start = 6.dp, top = 2.dp)
					.wrapContentSize(),
				color = contentColor,
				style = badgeTextStyle
			)
		}

	}
}
