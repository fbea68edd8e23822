/*
 * Draws the banner picker: a top bar, the current banner with its templates, and two bottom
 * sheets. None of these holds state. Each reads ProfileBannerState and reports taps as
 * BannerIntent values through onIntent, or through the plain callbacks it is given for the sheets,
 * so the view model behind onIntent decides what every tap does.
 */
package app.attachment.picker

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.imagepicker.events.PhotoSheetContent
import app.ui.components.AppButton
import cafe.adriel.voyager.navigator.Navigator
import coil.compose.AsyncImage
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/** The banner picker's parts: its top bar, the banner and its templates, and its two sheets. */
object BannerComponents {
    /** Back, the title, and save, which applies the chosen template. */
    @Composable
    fun BannerTopBar(onIntent: (BannerIntent) -> Unit, state: ProfileBannerState, isDarkTheme: Boolean, navigator: Navigator) {
        // Colors follow the theme flag passed in, not the system setting.
        val colors = AppColors(isDarkTheme)
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "Back",
                modifier = Modifier.size(24.dp).clickable { navigator.pop() },
            )
            Text(text = "Banner", color = colors.heading, style = TypeScale.title)
            // Save hands onIntent, the state and kind 1 to IntentDispatchAction, and shows a
            // spinner while a template selection is loading.
            AppButton(
                text = stringResource(R.string.save),
                onClick = IntentDispatchAction(onIntent, state, 1),
                isLoading = state.isTemplateSelectionLoading,
            )
        }
    }

    /**
     * The banner as it stands (the cropped image, else the saved banner), its edit button, and the
     * default templates, one of which a tap selects.
     */
    @Composable
    fun BannerImageContent(bitmap: Bitmap?, state: ProfileBannerState, isDarkTheme: Boolean, onIntent: (BannerIntent) -> Unit) {
        val colors = AppColors(isDarkTheme)
        Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // A new image URL takes precedence over the saved banner's URL. With neither, banner
            // is null.
            val banner = state.imageUrl ?: state.bannerDto?.url
            // The image shows when a cropped bitmap or either URL exists. With none of them, only
            // the edit button and the templates appear.
            if (bitmap != null || banner != null) {
                AsyncImage(model = banner ?: "cropped banner", contentDescription = "Banner", modifier = Modifier.fillMaxWidth())
            }
            // Edit sends ShowAction(true), the intent that the actions sheet's dismissal reverses
            // with false.
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier.clickable { onIntent(ShowAction(true)) },
                color = colors.primary,
                style = TypeScale.label,
            )
            // Each template row is a single tap target. A tap sends SelectDefaultBanner with that
            // template, and Save applies it later.
            state.listOfDefaultBannerDto.forEach { template ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onIntent(SelectDefaultBanner(template)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = painterResource(template.resourceId), contentDescription = template.bannerName, modifier = Modifier.size(48.dp))
                    // The selected mark compares names, so two templates that share a name both
                    // show as selected.
                    Text(
                        text = if (template.bannerName == state.selectedDefaultTemplate) "${template.bannerName} (selected)" else template.bannerName,
                        modifier = Modifier.padding(start = 12.dp),
                        color = colors.text,
                        style = TypeScale.body,
                    )
                }
            }
        }
    }

    /** Where the new banner comes from: the camera or the gallery; back closes it. */
    @Composable
    fun ChooseImageDialog(onDismiss: () -> Unit, onCameraClick: () -> Unit, onGalleryClick: () -> Unit) {
        // The sheet content gets the same dismiss callback as the sheet itself, along with the
        // camera and gallery callbacks.
        ModalBottomSheet(onDismissRequest = onDismiss) {
            PhotoSheetContent(onDismiss, onCameraClick, onGalleryClick)
        }
    }

    /** The banner's actions: choose another image ([onChooseImage]), or delete this one; back hides them. */
    @Composable
    fun ImageActionsSheet(onIntent: (BannerIntent) -> Unit, onChooseImage: () -> Unit, onDelete: () -> Unit) {
        // Back or a swipe sends ShowAction(false), the counterpart of the edit button's
        // ShowAction(true). The two actions run only their own callbacks, so hiding the sheet
        // after them is left to the caller.
        ModalBottomSheet(onDismissRequest = { onIntent(ShowAction(false)) }) {
            Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text = "Choose an image", modifier = Modifier.clickable { onChooseImage() }, style = TypeScale.body)
                Text(text = "Delete", modifier = Modifier.clickable { onDelete() }, style = TypeScale.body)
            }
        }
    }
}
