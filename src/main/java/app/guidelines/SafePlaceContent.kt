/*
 * Builds Compose content lambdas that callers place inside their own Column or Row. The pieces are
 * a four-section guideline text, two variants of a settings icon, and shimmer placeholder layouts
 * for a profile card and a spoon-level card. Each function takes isDark and returns a composable
 * lambda with a ColumnScope or RowScope receiver instead of drawing anything itself, so it renders
 * only when the caller invokes it in a matching container. That receiver is what lets the bodies
 * use weight and align. Colors are chosen per call from ColorPalette by isDark, text colors come
 * from AppTheme.colors, and no state is kept between calls.
 */
package app.guidelines

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.profile.ProfileSkeletonButtonContent
import androidx.compose.ui.res.stringResource as stringResourceExt
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.ui.shimmerEffect
import com.welnetix.R

/**
 * isDark is captured only to pick the divider color. The layout is a note followed by four title
 * and description sections, each preceded by a full-width divider, all wrapped in one Column so
 * they stack in order.
 */
fun SafePlaceGuideline(isDark: Boolean): @Composable ColumnScope.() -> Unit = {
    Column {
        // The 24dp side padding matches the inset of the section columns below, so the note and
        // the sections share one left edge.
        Text(
            text = stringResourceExt(R.string.safe_place_note),
            modifier = Modifier
                .padding(start = 24.dp, top = 30.dp, end = 24.dp, bottom = 24.dp),
            style = TypeScale.bodyNormal,
            color = AppTheme.colors.uiColorText
        )
        // The divider sits outside any padded Column, so it runs edge to edge while the text stays
        // inset.
        HorizontalDivider(thickness = 1.dp, color = if (isDark) ColorPalette.darkMuted else ColorPalette.lightDivider)
        // Top padding is 0 because the title inside carries the 30dp gap below the divider.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp)
        ) {
            // The 30dp gap above and 6dp gap below tie the title to its own description rather
            // than to the previous divider.
            Text(
                text = stringResourceExt(R.string.safe_place_title_1),
                modifier = Modifier
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 6.dp),
                style = TypeScale.titleNormal,
                color = AppTheme.colors.uiColorText
            )
            // The medium-alpha text color sets the description apart from the title. Its 24dp
            // bottom padding is the only space before the next divider.
            Text(
                text = stringResourceExt(R.string.safe_place_desc_1),
                modifier = Modifier.padding(bottom = 24.dp),
                style = TypeScale.titleSmNormal,
                color = AppTheme.colors.uiColorTextAlphaMed
            )
        }
        // Sections 2 to 4 repeat section 1's paddings and styles exactly, so a spacing change has
        // to be made in all four blocks.
        HorizontalDivider(thickness = 1.dp, color = if (isDark) ColorPalette.darkMuted else ColorPalette.lightDivider)
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp)
        ) {
            Text(
                text = stringResourceExt(R.string.safe_place_title_2),
                modifier = Modifier
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 6.dp),
                style = TypeScale.titleNormal,
                color = AppTheme.colors.uiColorText
            )
            Text(
                text = stringResourceExt(R.string.safe_place_desc_2),
                modifier = Modifier.padding(bottom = 24.dp),
                style = TypeScale.titleSmNormal,
                color = AppTheme.colors.uiColorTextAlphaMed
            )
        }
        // This is the third section, with the same structure as the others and only the string
        // resources changed.
        HorizontalDivider(thickness = 1.dp, color = if (isDark) ColorPalette.darkMuted else ColorPalette.lightDivider)
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp)
        ) {
            Text(
                text = stringResourceExt(R.string.safe_place_title_3),
                modifier = Modifier
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 6.dp),
                style = TypeScale.titleNormal,
                color = AppTheme.colors.uiColorText
            )
            Text(
                text = stringResourceExt(R.string.safe_place_desc_3),
                modifier = Modifier.padding(bottom = 24.dp),
                style = TypeScale.titleSmNormal,
                color = AppTheme.colors.uiColorTextAlphaMed
            )
        }
        // This is the last section, and no divider follows it, so the guideline ends on
        // description text.
        HorizontalDivider(thickness = 1.dp, color = if (isDark) ColorPalette.darkMuted else ColorPalette.lightDivider)
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp)
        ) {
            Text(
                text = stringResourceExt(R.string.safe_place_title_4),
                modifier = Modifier
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 6.dp),
                style = TypeScale.titleNormal,
                color = AppTheme.colors.uiColorText
            )
            Text(
                text = stringResourceExt(R.string.safe_place_desc_4),
                modifier = Modifier.padding(bottom = 24.dp),
                style = TypeScale.titleSmNormal,
                color = AppTheme.colors.uiColorTextAlphaMed
            )
        }
    }
}

/**
 * In dark mode the drawable is tinted with darkIcon. In light mode it is drawn with its own
 * colors, because no color filter is applied.
 */
fun ProfileSettingsIcon(isDark: Boolean): @Composable RowScope.() -> Unit = {
    if (isDark) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_profile_general_settings),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ColorPalette.darkIcon)
        )
    } else {
        Image(
            painter = painterResource(R.drawable.ic_profile_general_settings),
            contentDescription = null
        )
    }
}

// Placeholder layout of the profile card: background image, avatar circle, text bars and a button
fun ProfileCardSkeleton(isDark: Boolean): @Composable ColumnScope.() -> Unit = {
    val placeholderColor = if (isDark) ColorPalette.darkMuted else ColorPalette.lightMuted
    Box(modifier = Modifier.fillMaxWidth()) {
        // ContentScale.Crop keeps the image's aspect ratio and cuts off whatever overflows the
        // full-width, 153dp-high area.
        Image(
            painter = painterResource(R.drawable.ic_bg_profile_card_spoon),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(153.dp),
            contentScale = ContentScale.Crop
        )
        // The avatar is offset 109dp from the top and is 90dp tall, so it spans 109 to 199dp and
        // overlaps the 153dp image by 44dp. The enclosing Box grows to 199dp, which is where the
        // text column below begins.
        Box(modifier = Modifier.padding(start = 20.dp, top = 109.dp)) {
            // clip comes before background and shimmerEffect, so both the fill and the shimmer are
            // confined to the circle.
            Box(
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
                    .background(if (isDark) ColorPalette.darkAccent else ColorPalette.lightMuted)
                    .shimmerEffect(if (isDark) ColorPalette.darkMuted else ColorPalette.lightLine)
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 12.dp, end = 18.dp)
    ) {
        // There are three name-like bars, 120, 80 and 200dp wide and 6dp high, separated by 7dp
        // and 6dp spacers. Rows with empty bodies serve only as sized shapes.
        Row(
            modifier = Modifier
                .size(120.dp, 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        ) {}
        Spacer(modifier = Modifier.height(7.dp))
        Row(
            modifier = Modifier
                .size(80.dp, 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        ) {}
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .size(200.dp, 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        ) {}
        // This 24dp gap separates the bars from the stats and button row.
        Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
        // Two stat columns sit 24dp apart. The weighted Spacer then takes all leftover width,
        // which pushes the button to the right edge.
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each stat column is a 26dp bar over a 44dp bar, with 3dp between them. The size
            // modifier, not the text, sets each shape.
            Column {
                Text(
                    text = "",
                    modifier = Modifier
                        .size(26.dp, 6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = "",
                    modifier = Modifier
                        .size(44.dp, 6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
            }
            // The second stat column copies the first, so the two stay the same width.
            Column {
                Text(
                    text = "",
                    modifier = Modifier
                        .size(26.dp, 6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = "",
                    modifier = Modifier
                        .size(44.dp, 6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
            }
            // weight is available here only because this lambda runs in the Row's RowScope.
            Spacer(modifier = Modifier.weight(1f))
            // The fixed 102 by 42dp size and zero contentPadding let ProfileSkeletonButtonContent
            // use the whole button area. The border color follows isDark.
            ElevatedButton(
                onClick = {},
                modifier = Modifier.width(102.dp).height(42.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, if (isDark) ColorPalette.darkBorder else ColorPalette.lightBorder),
                contentPadding = PaddingValues(0.dp),
                content = ProfileSkeletonButtonContent
            )
        }
    }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(if (isDark) ColorPalette.darkMuted else ColorPalette.lightLine)
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        // padding comes before height and fillMaxWidth, so the 18dp insets lie outside the bar. On
        // a 360dp-wide card the bar is 324dp wide.
        Text(
            text = "",
            modifier = Modifier
                .padding(start = 18.dp, top = 12.dp, end = 18.dp)
                .height(6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        )
        // fillMaxWidth(0.8f) takes 80% of the width left after padding. For example, 360dp minus
        // 36dp leaves 324dp, and 80% of that gives a 259.2dp bar.
        Text(
            text = "",
            modifier = Modifier
                .padding(start = 18.dp, top = 12.dp, end = 18.dp)
                .height(6.dp)
                .fillMaxWidth(0.8f)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        )
        // Symmetric vertical padding adds 12dp below this last bar as well as above it.
        Text(
            text = "",
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 12.dp)
                .height(6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(placeholderColor)
        )
    }
    Box(modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)) {
        // The inner align(Alignment.Center) centers the 71dp bar inside the full-width Box. The
        // outer align(Alignment.CenterHorizontally) compiles only because the lambda has a
        // ColumnScope receiver.
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 18.dp, bottom = 24.dp)
                .size(71.dp, 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .align(Alignment.Center)
                .shimmerEffect(placeholderColor)
        )
    }
}

/**
 * Unlike ProfileSettingsIcon, this variant always applies a tint: darkAccent in dark mode and
 * lightLine in light mode.
 */
fun TintedProfileSettingsIcon(isDark: Boolean): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_profile_general_settings),
        contentDescription = "",
        colorFilter = ColorFilter.tint(if (isDark) ColorPalette.darkAccent else ColorPalette.lightLine)
    )
}

// Placeholder layout of the card with the three spoon levels
fun SpoonLevelCardSkeleton(isDark: Boolean): @Composable ColumnScope.() -> Unit = {
    val placeholderColor = if (isDark) ColorPalette.darkMuted else ColorPalette.lightMuted
    val dividerColor = if (isDark) ColorPalette.darkMuted else ColorPalette.lightDivider
    Text(
        text = "",
        modifier = Modifier
            .padding(start = 18.dp, top = 24.dp, end = 18.dp)
            .height(6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .shimmerEffect(placeholderColor)
    )
    Text(
        text = "",
        modifier = Modifier
            .padding(start = 18.dp, top = 7.dp, end = 18.dp, bottom = 18.dp)
            .height(6.dp)
            .fillMaxWidth(0.8f)
            .clip(RoundedCornerShape(6.dp))
            .shimmerEffect(placeholderColor)
    )
    HorizontalDivider(thickness = 1.dp, color = dividerColor)
    Row {
        // The three boxes each have weight(1f), so they split the row width left after the two 1dp
        // dividers. For example, a 362dp row leaves 360dp, giving 120dp per box.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(100.dp)
                .clickable {}
        ) {
            // fillMaxSize fills the 100dp box. The 12dp vertical padding keeps the icon and bars
            // off the box edges.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tinting with placeholderColor turns the spoon icon into a flat placeholder shape
                // in the same color as the shimmer bars.
                Image(
                    painter = painterResource(R.drawable.ic_no_spoon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(placeholderColor)
                )
                // The weighted Spacer takes the height left over in the column, which keeps the
                // icon at the top and pushes both bars to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // The 83dp and 60dp bars each carry 6dp top padding, which also sets the gap
                // between them.
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(83.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
                // This shorter second bar mirrors the two-line label layout used in all three
                // boxes.
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
            }
        }
        // Its 100dp height matches the boxes, so the divider runs the full height of the row.
        VerticalDivider(
            modifier = Modifier.height(100.dp).width(1.dp),
            thickness = 0.dp,
            color = dividerColor
        )
        // The middle box uses the same layout as the first and changes only the drawable.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(100.dp)
                .clickable {}
        ) {
            // The column setup is identical to the first box, so the icons and bars line up across
            // all three.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The low-level spoon drawable gets the same placeholder tint.
                Image(
                    painter = painterResource(R.drawable.ic_spoon_low),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(placeholderColor)
                )
                // The weighted Spacer again pins the bars to the bottom edge.
                Spacer(modifier = Modifier.weight(1f))
                // The bar widths match the first box, 83dp and 60dp.
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(83.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
            }
        }
        // The second divider separates the middle box from the last one.
        VerticalDivider(
            modifier = Modifier.height(100.dp).width(1.dp),
            thickness = 0.dp,
            color = dividerColor
        )
        // The last box repeats the same structure, so any change to the layout has to be made in
        // all three boxes.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(100.dp)
                .clickable {}
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The full-level spoon drawable is tinted like the other two.
                Image(
                    painter = painterResource(R.drawable.ic_spoon_full),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(placeholderColor)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The bars match the other boxes, so the three labels stay aligned along the
                // bottom.
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(83.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(6.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .shimmerEffect(placeholderColor)
                )
            }
        }
    }
}
