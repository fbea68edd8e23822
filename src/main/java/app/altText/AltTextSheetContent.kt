/*
 * Builds the content of a bottom sheet where the user edits an image's alt text. It shows a header
 * with a close icon, a preview of the image, a scrollable text field, an optional character
 * counter and a Done button. The caller owns textState: typing writes into it, and Done passes its
 * current value to onDone. A size of "Small" shrinks heights, padding and text styles, and several
 * of those reductions also need enabled to be true. As a ColumnScope extension it relies on the
 * parent Column for weight(1f).
 */
package app.altText

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.ImageData
import app.image.RemoteImage
import app.input.AppTextField
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import com.welnetix.R

/**
 * Content of the bottom sheet for editing an image's alt text.
 */
@Composable
fun ColumnScope.AltTextSheetContent(
    size: String,
    label: ImageData,
    textState: MutableState<String>,
    maxLength: Int,
    showCounter: Boolean,
    enabled: Boolean,
    onClose: () -> Unit,
    onDone: (String) -> Unit
) {
        // Weighted so it takes the height left after the counter, divider, button row and inset
        // spacer, keeping the footer a fixed size.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Any size string other than "Small" gets the 42dp header, including unexpected
            // values.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (size == "Small") 20.dp else 42.dp)
            ) {
                Text(
                    text = "Add Alt copy",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.secondary,
                    style = if (size == "Small") TypeScale.body else TypeScale.title
                )

                // Fills the width left after the title and pushes the close icon to the right
                // edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Tapping only calls onClose and does not read textState.
                    Image(
                        painter = painterResource(id = R.drawable.ic_bottoms_heeet_close),
                        contentDescription = null,
                        modifier = Modifier.clickable { onClose() }
                    )
                }
            }

            // Adds a further 18dp of side padding, so the preview and field sit 36dp in from the
            // sheet edges.
            Column(
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses 55x65dp with 22dp side padding only when size is "Small" and enabled is
                // true; a Small but disabled sheet still gets 112x150dp.
                RemoteImage(
                    modifier = Modifier
                        .padding(
                            start = if (size == "Small" && enabled) 22.dp else 0.dp,
                            top = if (size == "Small") 8.dp else 18.dp,
                            end = if (size == "Small" && enabled) 22.dp else 0.dp
                        )
                        .clip(RoundedCornerShape(12.dp)),
                    contentDescription = "",
                    width = if (enabled && size == "Small") 55.dp else 112.dp,
                    height = if (enabled && size == "Small") 65.dp else 150.dp,
                    circular = false,
                    model = label.uri
                )

                // Colour follows showCounter rather than enabled.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 6.dp),
                    thickness = 1.dp,
                    color = if (showCounter) ColorPalette.darkGray else ColorPalette.lightGray
                )

                // Scrolls long descriptions inside the sheet instead of pushing the footer off
                // screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = if (enabled && size == "Small") 6.dp else 12.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each edit is written back to textState, so the counter and the Done handler
                    // read the same value.
                    AppTextField(
                        value = textState.value,
                        onValueChange = { textState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        placeholder = "Describe your image",
                        textColor = if (showCounter) Color.White else ColorPalette.darkGray,
                        maxLength = maxLength,
                        textStyle = TypeScale.body.copy(color = MaterialTheme.colorScheme.primary)
                    )
                }
            }
        }

        // Shows the counter only when enabled is true, whatever showCounter is.
        if (enabled) {
            // Length counts UTF-16 chars, so an emoji outside the Basic Multilingual Plane counts
            // as 2.
            Text(
                text = "${textState.value.length}/$maxLength characters",
                modifier = Modifier.padding(start = 18.dp, top = 3.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = if (size == "Small") TypeScale.captionSmall else TypeScale.caption
            )
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = if (showCounter) ColorPalette.darkGray else ColorPalette.lightGray
        )

        // The 66dp start padding and the weighted Spacer right-align the button; vertical padding
        // drops to 0dp only for a Small, enabled sheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 66.dp, end = 18.dp)
                .padding(vertical = if (size == "Small" && enabled) 0.dp else 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Clipping before clickable keeps the ripple inside the rounded shape, and the padding
            // applied last enlarges the tap area.
            Text(
                text = "Done",
                color = MaterialTheme.colorScheme.onPrimary,
                style = TypeScale.button,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onDone(textState.value) }
                    .padding(if (size == "Small" && enabled) 6.dp else 12.dp)
            )
        }

        // Reserves height for the navigation bar inset so the Done button sits above it.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
}
