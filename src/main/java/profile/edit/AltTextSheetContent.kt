/*
 * Renders the body of a bottom sheet for writing alt text for one image, inside the caller's
 * ColumnScope so the main column can share height by weight. Each keystroke goes straight into the
 * caller-owned currentAltText state. The Done button hands that same state object back through
 * onDone, and the close icon calls onClose. isActive swaps the divider, placeholder and
 * disabled-button colours, while size "Small" together with showCounter shrinks the heights, the
 * padding and the preview image. A character counter below the field appears only when showCounter
 * is true.
 */
package profile.edit

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.welnetix.R
import divider.AppDivider
import image.RemoteImage
import app.input.AppTextField
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale
import app.ui.components.AppButton

@Composable
internal fun ColumnScope.AltTextSheetContent(
    currentAltText: MutableState<String>,
    isDoneEnabled: Boolean,
    onDone: (MutableState<String>) -> Unit,
    showCounter: Boolean,
    maxLength: Int,
    state: ImageData,
    isActive: Boolean,
    size: String,
    onClose: () -> Unit
) {
    // weight(1f) gives this column whatever height is left after the counter, divider, Done row
    // and inset spacer are measured, so the footer always keeps its natural size.
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .weight(1f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (size == "Small") 20.dp else 42.dp)
        ) {
            Text(
                "Add Alt copy",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.secondary,
                style = TypeScale.title
            )
            // This Row fills the width left after the title, and End arrangement pins the close
            // icon to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.End
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_bottoms_heeet_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onClose() }
                )
            }
        }
        // This padding adds to the outer 18dp, so the preview and the field sit 36dp in from the
        // sheet edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The visible box is 95x75dp only when showCounter is true and size is "Small", and
            // 150x112dp otherwise. animateContentSize animates the switch between the two, and the
            // width and height arguments are independent of these modifiers.
            RemoteImage(
                modifier = Modifier
                    .padding(top = if (size == "Small") 8.dp else 18.dp)
                    .height(if (showCounter && size == "Small") 75.dp else 112.dp)
                    .width(if (showCounter && size == "Small") 95.dp else 150.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .animateContentSize(),
                contentDescription = "",
                width = 112,
                height = 150,
                url = state.image.toString()
            )
            // The active state uses the brand colour and the inactive state uses the high
            // background colour; the bottom divider repeats the same choice.
            val line = if (isActive)
                AppColors.CurrentBrandIconPrimary
            else
                AppColors.AppBackgroundHigh

            AppDivider(
                modifier = Modifier.padding(top = 6.dp),
                thickness = 1f,
                color = line
            )

            // verticalScroll lets long alt text scroll inside the space this column receives from
            // weight, instead of pushing the Done row off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Every edit writes directly into the caller's MutableState, so the caller sees
                // the text before Done is pressed. The placeholder colour is the reverse of the
                // divider rule: white when active, brand colour when inactive.
                AppTextField(
                    value = currentAltText.value,
                    onValueChange = { newText ->
                        currentAltText.value = newText
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    placeholder = "Describe your image",
                    placeholderColor = if (isActive) Color.White
                    else AppColors.CurrentBrandIconPrimary,
                    maxLength = maxLength,
                    textStyle = TypeScale.body.copy(color = MaterialTheme.colorScheme.primary),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                )
            }
        }
    }

    if (showCounter) {
        // length counts UTF-16 chars, so 15 typed letters with maxLength 250 show "15/250
        // characters", and a surrogate-pair emoji counts as 2.
        Text(
            text = "${currentAltText.value.length}/$maxLength characters",
            modifier = Modifier
                .padding(start = 18.dp, top = 3.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = TypeScale.caption
        )
    }

    AppDivider(thickness = 1f, color = if (isActive) AppColors.CurrentBrandIconPrimary else AppColors.AppBackgroundHigh)

    // The 66dp start padding plus the weighted Spacer push the Done button against the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 66.dp, end = 18.dp)
            .padding(vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Spacer(modifier = Modifier.weight(1f))
        // enabled comes only from isDoneEnabled, not from the text length. onClick passes the
        // state object itself rather than a copied string, so the receiver reads the latest text
        // and can change it.
        AppButton(
            text = "Done",
            textStyle = TypeScale.button,
            containerColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = if (isActive) AppColors.CurrentBrandFillPressed
            else AppColors.InputSurfaceFocused,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .padding(
                    top = if (showCounter && size == "Small") 4.dp else 8.dp,
                    bottom = if (showCounter && size == "Small") 4.dp else 8.dp,
                )
                .defaultMinSize(minHeight = 34.dp),
            enabled = isDoneEnabled,
            onClick = { onDone(currentAltText) }
        )
    }
    // Its height equals the bottom safe-drawing inset, which keeps the Done row above the system
    // bars and the keyboard.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
}
