/*
 * Draws the edit-profile screen's parts as stateless composables. Each one reads EditProfileState
 * or its own arguments and reports taps only through the screenAction callback, so any change
 * shows only after the screen's state is updated. Rows pass their current value to the action that
 * opens an editor. The gallery, the image chooser and the alt-text dialog all number the slots 1
 * to 4. The chooser, the alt-text dialog and the ice-breaker options send their closing action
 * before their data action.
 */
package profile.edit

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.LoadingIndicator
import app.ui.components.TopBar
import cafe.adriel.voyager.navigator.Navigator

/** The edit-profile screen's top bar: back and the title. */
@Composable
fun EditProfileTopBar(navigator: Navigator, isDarkTheme: Boolean) {
    // The title is a fixed English string; navigator and isDarkTheme pass straight to TopBar.
    TopBar(isDarkTheme, navigator, "Edit Profile")
}

/**
 * The edit-profile screen's sections: each row shows the profile's value and sends the action that
 * opens its editor; the three switches send the profile's show settings; the gallery's four slots
 * open the image actions when they hold an image and the image chooser when they are empty.
 */
@Composable
fun EditProfileContent(state: EditProfileState, isDarkTheme: Boolean, screenAction: (ScreenAction) -> Unit) {
    val profile = state.welnetixUserProfileDto
    // The slots are listed in order, so index 0 is slot 1, and a null entry is an empty slot.
    val gallery = listOf(state.profileGalleryDto1, state.profileGalleryDto2, state.profileGalleryDto3, state.profileGalleryDto4)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // With a null profile, the rows show empty values and the actions still carry null.
        EditRow("Profile image", profile?.imageUrl.orEmpty()) { screenAction(ClickOnEditProfileImage(profile)) }
        EditRow("Banner", profile?.banner?.url.orEmpty()) { screenAction(ClickOnBannerEdit(profile)) }
        // position is index + 1, so the third entry (index 2) is slot 3, matching the numbering of
        // the gallery actions.
        gallery.forEachIndexed { index, image ->
            val position = index + 1
            if (image != null) {
                // A filled slot shows its alt text and opens the image actions for that slot.
                EditRow("Photo $position", image.alternativeText.orEmpty()) { screenAction(ShowImageAction(isShow = true, imagePosition = position)) }
            } else {
                // An empty slot opens the chooser popup for its slot.
                EditRow("Add photo $position", "") { screenAction(ShowChooseImageOptionPopup(isShow = true, imagePosition = position)) }
            }
        }
        // Text editors receive the current value, or an empty string when the profile or the field
        // is null.
        EditRow("Pronoun", profile?.pronoun.orEmpty()) { screenAction(ClickOnPronounEdit(profile?.pronoun.orEmpty())) }
        EditRow("Bio", profile?.bio.orEmpty()) { screenAction(ClickOnBioEdit(profile?.bio.orEmpty())) }
        EditRow("I am", profile?.iAm.orEmpty()) { screenAction(ClickOnIam(profile?.iAm.orEmpty())) }
        // Each switch shows the state's flag and sends the new checked value, so it moves only
        // once the state changes.
        ShowRow("Show About You on my profile", state.isShowAboutYouInProfile) { screenAction(ChangeProfileSetting(it)) }
        // Interests are read from the profile directly, so this row appears only while a profile
        // is loaded.
        if (profile != null) {
            EditRow("Interests", profile.interests.joinToString { it.description.orEmpty() }) { screenAction(ClickOnInterest(profile)) }
        }
        // Names are joined with joinToString's default ", " separator, and a null name shows as
        // empty.
        EditRow("Health", profile?.healthTags.orEmpty().joinToString { it.name.orEmpty() }) { screenAction(ClickOnHealth(profile)) }
        ShowRow("Show health on my profile", state.isShowHealthInProfile) { screenAction(EnableDisplaySetting(it)) }
        EditRow("Support needs", profile?.supportNeeds.orEmpty().joinToString { it.name.orEmpty() }) { screenAction(ClickOnSupport(profile)) }
        ShowRow("Show support needs on my profile", state.isShowSupportInProfile) { screenAction(ToggleVisibility(it)) }
        // There is one row per prompt; a tap selects that prompt and opens its options.
        profile?.iceBreakerPrompts.orEmpty().forEach { prompt ->
            EditRow("Ice breaker", prompt.prompt.orEmpty()) {
                screenAction(ShowIceBreakerOption(isShow = true, selectedIceBreakerPromptDto = prompt))
            }
        }
        // Edit and delete appear only while a prompt is selected and the options flag is set. Each
        // one first closes the options, then acts on that prompt.
        state.selectedIceBreakerPromptDto?.takeIf { state.showIceBreakerOptionDialog }?.let { prompt ->
            EditRow("Edit ice breaker", "") { screenAction(ShowIceBreakerOption(isShow = false)); screenAction(ClickOnUpdateIceBreaker(prompt)) }
            EditRow("Delete ice breaker", "") { screenAction(ShowIceBreakerOption(isShow = false)); screenAction(ClickOnDeleteIceBreaker(prompt)) }
        }
        EditRow("Instagram", profile?.socials?.instagram.orEmpty()) { screenAction(ClickOnInstagram(profile?.socials?.instagram.orEmpty())) }
        EditRow("TikTok", profile?.socials?.tiktok.orEmpty()) { screenAction(ClickOnTiktok(profile?.socials?.tiktok.orEmpty())) }
        // ClickOnHomeAddressEdit is an object, so this row hands no value on.
        EditRow("Home address", profile?.homeLocationDto?.address.orEmpty()) { screenAction(ClickOnHomeAddressEdit) }
    }
}

/** A section's title and value; a tap on either opens the section's editor. */
@Composable
private fun EditRow(title: String, value: String, onClick: () -> Unit) {
    // The title has its own clickable, so a tap on it is handled there, while a tap on the value
    // reaches the row's clickable. Either way, onClick runs once.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { onClick() }) {
        Text(text = title, modifier = Modifier.clickable { onClick() })
        Text(text = value, modifier = Modifier.padding(start = 8.dp))
    }
}

/** A show setting's title and switch. */
@Composable
private fun ShowRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The title and the switch are centred vertically in one full-width row.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** Covers the screen while the profile loads or a gallery image uploads. */
@Composable
fun LoadingOverlay(isUploading: Boolean, isDarkTheme: Boolean, screenAction: (ScreenAction) -> Unit) {
    // The indicator is centred over the whole screen; the "Uploading" label is added only while a
    // gallery image uploads.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
        if (isUploading) Text(text = "Uploading")
    }
}

/** The actions on a gallery image: its alt text, another image, its removal, or none. */
@Composable
fun ImageActionSheet(
    screenAction: (ScreenAction) -> Unit,
    onDismiss: () -> Unit,
    onEditAltText: () -> Unit,
    onChangeImage: () -> Unit,
    onRemove: () -> Unit = {},
) {
    // Each option only calls its callback, so closing the sheet is up to those callbacks; onRemove
    // does nothing unless one is given.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Edit alt text", modifier = Modifier.clickable { onEditAltText() })
        Text(text = "Change image", modifier = Modifier.clickable { onChangeImage() })
        Text(text = "Remove image", modifier = Modifier.clickable { onRemove() })
        Text(text = "Cancel", modifier = Modifier.clickable { onDismiss() })
    }
}

/**
 * The image source for a gallery slot: the device's picker (the host hands in the picked file),
 * whose bytes are added at [position] (SetImageData).
 */
@Composable
fun ImageChooser(position: Int, screenAction: (ScreenAction) -> Unit) {
    val context = LocalContext.current
    // Any picker result first closes the chooser popup. A null uri, when nothing was picked, sends
    // nothing more.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        screenAction(ShowChooseImageOptionPopup(isShow = false))
        if (uri != null) {
            // The whole file is read into memory, and bytes is null when the resolver opens no
            // stream.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            // SetImageData gets null first, then the picked uri, the slot and the bytes, which may
            // be null.
            screenAction(SetImageData(null, uri, position, bytes))
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The picker asks for any image MIME type.
        Text(text = "Choose from library", modifier = Modifier.clickable { picker.launch("image/*") })
        Text(text = "Cancel", modifier = Modifier.clickable { screenAction(ShowChooseImageOptionPopup(isShow = false)) })
    }
}

/** The alt text of the gallery image at [position], saved with AddAltTextToImage. */
@Composable
fun AltTextDialog(position: Int, altText: String, screenAction: (ScreenAction) -> Unit) {
    // The field edits a local copy seeded once from altText; a later altText does not reset it
    // while the dialog stays in composition.
    var text by remember { mutableStateOf(altText) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextField(value = text, onValueChange = { text = it }, label = { Text("Alt text") })
        // Saving closes the dialog first and then sends the typed text for the slot. An empty text
        // is sent as it is.
        Text(text = "Save alt text", modifier = Modifier.clickable {
            screenAction(ShowAltTextDialog(isShow = false))
            screenAction(AddAltTextToImage(position, text))
        })
    }
}

/** A message at the bottom of the screen; a tap dismisses it. */
@Composable
fun MessageToast(modifier: Modifier, message: String, onDismiss: () -> Unit) {
    // The caller's modifier places the message, and clickable is added after it.
    Text(text = message, modifier = modifier.clickable { onDismiss() })
}
