/*
 * Draws one of several small Compose pieces chosen by index, with selected switching colours
 * between an accent and a muted tone. Most branches draw a sheet handle: a padded, rounded Surface
 * whose content comes from a slots object and whose accessibility semantics come from a remembered
 * mapper instance cast to a receiver lambda. Index 1 lays out a scrolling explainer of three icon,
 * title and description blocks, and the other branches draw a divider or a send icon. The
 * file-level suppressions let those casts compile and let index 6 build LayoutWeightElement
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.imagepicker.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chat.compose.CheckSheetSlots
import chat.ui.theme.LocalChatColors
import app.designsystem.HorizontalDivider
import app.profile.ProfileSheetSlots
import app.profile.ScreenStateUpdater
import app.settings.SettingsSheetSlots
import app.shared.SharedMappers
import app.status.StatusMappers
import app.status.StatusSheetSlots
import app.theme.Body
import app.theme.Border
import app.theme.Caption
import app.theme.Primary
import app.theme.Secondary
import app.ui.appColors
import app.ui.modifiers.flipForLayoutDirection
import com.welnetix.R

/**
 * Both properties are fixed per instance; invoke must run inside composition because it calls
 * remember, stringResource and composition locals.
 */
class ZenlaTixContent(val selected: Boolean, val index: Int) {
    @Composable
    operator fun invoke() {
        val isSelected = selected
        when (this.index) {
            0 -> {
                // remember keeps one mapper across recompositions, so the semantics modifier gets
                // the same lambda each time; mergeDescendants is false.
                val modifier = Modifier.padding(vertical = 6.dp)
                    .semantics(false, remember { ChatStateMappers(0) } as SemanticsPropertyReceiver.() -> Unit)
                // Only the colour depends on isSelected; padding, shape and the
                // remembered-semantics pattern are the same in every handle branch.
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(2.5.dp),
                    color = if (isSelected) Primary else Secondary,
                    content = SpoonSheetSlots.handleContent
                )
            }

            1 -> {
                // Vertical scrolling keeps all three blocks reachable when the sheet is shorter
                // than the text.
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                ) {
                    // Captions use the secondary text colour and titles use Body in the primary
                    // text colour, so descriptions read as subordinate.
                    Text(
                        text = stringResource(R.string.we_will_reset_spoon_status),
                        color = appColors.textSecondary,
                        style = Caption
                    )
                    // A 30dp gap opens each block, and each info text adds 12dp above and 24dp
                    // below, so the blocks are evenly spaced.
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(30.dp)
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_spoon_full),
                            contentDescription = "Full Of Spoon",
                            modifier = Modifier.size(44.dp)
                        )
                        // weight(1f, true) gives the title all width left after the 44dp icon, and
                        // the 18dp start padding is taken from that share, so a long title wraps
                        // instead of widening the row.
                        Text(
                            text = stringResource(R.string.full_of_spoons),
                            modifier = Modifier.weight(1f, true).padding(start = 18.dp),
                            color = appColors.textPrimary,
                            style = Body
                        )
                    }
                    Text(
                        text = stringResource(R.string.full_of_spoon_info),
                        modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
                        color = appColors.textSecondary,
                        style = Caption
                    )
                    // The divider follows selection like the handles do; the final block has none
                    // after it.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = if (isSelected) Primary else Border
                    )
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(30.dp)
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_spoon_low),
                            contentDescription = "Running Low",
                            modifier = Modifier.size(44.dp)
                        )
                        Text(
                            text = stringResource(R.string.running_low),
                            modifier = Modifier.weight(1f, true).padding(start = 18.dp),
                            color = appColors.textPrimary,
                            style = Body
                        )
                    }
                    Text(
                        text = stringResource(R.string.running_low_info),
                        modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
                        color = appColors.textSecondary,
                        style = Caption
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = if (isSelected) Primary else Border
                    )
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(30.dp)
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same layout as the two blocks above; only the image, the title and the
                        // info strings differ.
                        Image(
                            painter = painterResource(R.drawable.ic_no_spoon),
                            contentDescription = "No spoons to give",
                            modifier = Modifier.size(44.dp)
                        )
                        Text(
                            text = stringResource(R.string.no_spoons_to_give_title),
                            modifier = Modifier.weight(1f, true).padding(start = 18.dp),
                            color = appColors.textPrimary,
                            style = Body
                        )
                    }
                    Text(
                        text = stringResource(R.string.no_spoons_to_give_info),
                        modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
                        color = appColors.textSecondary,
                        style = Caption
                    )
                }
            }

            2 -> {
                val modifier = Modifier.padding(vertical = 6.dp)
                    .semantics(false, remember { ScreenStateUpdater(24) } as SemanticsPropertyReceiver.() -> Unit)
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(2.5.dp),
                    color = if (isSelected) Primary else Secondary,
                    content = CheckSheetSlots.handleContent
                )
            }

            3 -> {
                // No width modifier is passed here, unlike index 5, so the divider's width is left
                // to HorizontalDivider.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = if (isSelected) Primary else Border
                )
            }

            4 -> {
                val modifier = Modifier.padding(vertical = 6.dp)
                    .semantics(false, remember { SharedMappers(9) } as SemanticsPropertyReceiver.() -> Unit)
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(2.5.dp),
                    color = if (isSelected) Primary else Secondary,
                    content = ProfileSheetSlots.handleContent
                )
            }

            5 -> {
                // When unselected this divider uses Secondary, not Border as in index 3.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = if (isSelected) Primary else Secondary
                )
            }

            6 -> {
                // Read here so the icon modifier can adapt the icon to the current layout
                // direction.
                val layoutDirection = LocalLayoutDirection.current
                // The condition compares constants and is always true, so this never throws for
                // the fixed weight.
                require(1f > 0.0) { "invalid weight ${1f}; must be greater than zero" }
                // invoke has no RowScope receiver, so the weight is built as a LayoutWeightElement
                // by hand; coerceAtMost leaves 1f unchanged, and the weight only takes effect when
                // the parent is a Row or Column.
                val modifier = Modifier
                    .then(LayoutWeightElement(1f.coerceAtMost(Float.MAX_VALUE), true))
                    .flipForLayoutDirection(layoutDirection)
                val painter = painterResource(R.drawable.stream_compose_ic_left)
                val description = stringResource(R.string.stream_compose_send_attachment)
                // Tint comes from the chat colour scheme, not the app theme: enabled when
                // selected, disabled otherwise.
                val tint = if (isSelected) LocalChatColors.current.sendEnabled else LocalChatColors.current.sendDisabled
                Icon(
                    painter = painter,
                    contentDescription = description,
                    modifier = modifier,
                    tint = tint
                )
            }

            7 -> {
                // Same handle pattern, with SharedMappers(29) for semantics and SettingsSheetSlots
                // content.
                val modifier = Modifier.padding(vertical = 6.dp)
                    .semantics(false, remember { SharedMappers(29) } as SemanticsPropertyReceiver.() -> Unit)
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(2.5.dp),
                    color = if (isSelected) Primary else Secondary,
                    content = SettingsSheetSlots.handleContent
                )
            }

            else -> {
                // Any index outside 0 to 7, negatives included, draws this status handle.
                val modifier = Modifier.padding(vertical = 6.dp)
                    .semantics(false, remember { StatusMappers(0) } as SemanticsPropertyReceiver.() -> Unit)
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(2.5.dp),
                    color = if (isSelected) Primary else Secondary,
                    content = StatusSheetSlots.handleContent
                )
            }
        }
    }
}
