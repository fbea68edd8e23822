/*
 * Runs the post composer, keeping the draft text, the picked images and the index of the image
 * whose alt text is being edited in remembered state. Each text change sends CreatePostViewModel a
 * users, hashtags or clear request based on the draft's last word. The view model's state then
 * supplies the choices shown, and picking one rewrites that word. Images come from the system
 * photo picker, are read fully into memory and tagged with an orientation. Post sends the text,
 * bytes, alt texts and orientations as parallel lists in one CreatePost event.
 */
package app.feed6

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.post.compose.ClearSuggestions
import app.post.compose.CreatePostViewModel
import app.post.compose.GetSuggestedHashtags
import app.post.compose.GetSuggestedUsers
import app.ui.components.AppBottomSheet
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

/** A picked image with the alt text the user gave it and its orientation, as the post request takes them. */
private class PickedImage(val bytes: ByteArray, val orientation: String, val altText: String = "")

/**
 * The feed's composer (the sheet that ComposePostSheet draws in compiled form): the text, with
 * suggestions for the @user or #hashtag being typed (CreatePostViewModel), images from the gallery
 * with their alt texts, and Post, which hands them to the feed as CreatePost.
 */
@Composable
fun CreatePostSheet(isDarkTheme: Boolean, onIntent: (TabEvent) -> Unit) {
    val composer = koinViewModel<CreatePostViewModel>()
    val suggestions = composer.state.collectAsState().value
    val context = LocalContext.current
    val text = remember { mutableStateOf("") }
    val images = remember { mutableStateOf(emptyList<PickedImage>()) }
    val editingAlt = remember { mutableStateOf<Int?>(null) }
    /**
     * A cancelled pick gives a null uri and adds nothing, and so does a null stream from
     * openInputStream.
     */
    val galleryPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() } }
        if (bytes != null) {
            // inJustDecodeBounds reads only the size and allocates no pixels. For example,
            // 1080x1920 gives "vertical", while a square image or one whose bounds cannot be read
            // (both -1) gives "horizontal".
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            // As the app's other image uploads tell it (BannerImageHelper)
            images.value = images.value + PickedImage(bytes, if (bounds.outWidth < bounds.outHeight) "vertical" else "horizontal")
        }
    }
    // The word being typed: "@name" asks the server for users, "#tag" filters the default hashtags
    val typing = text.value.substringAfterLast(' ').substringAfterLast('\n')
    AppBottomSheet(
        title = "Create Post",
        isDarkTheme = isDarkTheme,
        onDismissRequest = { onIntent(ShowCreatePost(false)) },
        content = {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                TextField(
                    value = text.value,
                    onValueChange = { value ->
                        text.value = value
                        val word = value.substringAfterLast(' ').substringAfterLast('\n')
                        when {
                            // A lone "@" only clears the suggestions, while a lone "#" already
                            // asks for hashtags with an empty query.
                            word.startsWith("@") && word.length > 1 -> composer.sendIntent(GetSuggestedUsers(word.drop(1)))
                            word.startsWith("#") -> composer.sendIntent(GetSuggestedHashtags(word.drop(1)))
                            else -> composer.sendIntent(ClearSuggestions)
                        }
                    },
                    placeholder = { Text("What\u2019s on your mind?") }
                )
                // A chosen suggestion takes the place of the word being typed
                val choices = when {
                    // These conditions match the ones in onValueChange, so the choices shown are
                    // of the kind last requested.
                    typing.startsWith("@") && typing.length > 1 -> suggestions.suggestedUsers.map { "@" + it.spUsername }
                    typing.startsWith("#") -> suggestions.suggestedHashtags.map { "#$it" }
                    else -> emptyList()
                }
                for (choice in choices) {
                    // Setting text.value here does not run onValueChange, which is why the
                    // suggestions are cleared explicitly. dropLast removes exactly the typed word:
                    // "hi #fo" with the choice "#food" becomes "hi #food ", and the trailing space
                    // ends the word.
                    TextButton(onClick = {
                        text.value = text.value.dropLast(typing.length) + choice + " "
                        composer.sendIntent(ClearSuggestions)
                    }) { Text(choice) }
                }
                // The error is shown only while a user lookup is being typed, never for hashtags.
                if (typing.startsWith("@") && typing.length > 1) suggestions.suggestionError?.let { Text(it) }
                images.value.forEachIndexed { index, image ->
                    Row {
                        Text("Image ${index + 1}")
                        // The label tells whether the image already has alt text.
                        TextButton(onClick = { editingAlt.value = index }) { Text(if (image.altText.isEmpty()) "+ALT" else "ALT") }
                        // Removal is by index, so later images shift down. For example, removing
                        // index 0 of three images relabels the other two as 1 and 2.
                        TextButton(onClick = { images.value = images.value.filterIndexed { other, _ -> other != index } }) { Text("Remove") }
                    }
                }
                editingAlt.value?.let { index ->
                    val alt = remember(index) { mutableStateOf(images.value.getOrNull(index)?.altText.orEmpty()) }
                    TextField(value = alt.value, onValueChange = { alt.value = it }, label = { Text("Alt text") })
                    TextButton(onClick = {
                        images.value = images.value.mapIndexed { other, image ->
                            if (other == index) PickedImage(image.bytes, image.orientation, alt.value) else image
                        }
                        editingAlt.value = null
                    }) { Text("Save") }
                }
                Row {
                    Image(
                        painterResource(R.drawable.ic_gallery),
                        "Add photo",
                        Modifier.clickable { galleryPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
                    )
                    TextButton(onClick = {
                        if (text.value.isNotBlank() || images.value.isNotEmpty()) {
                            onIntent(CreatePost(text.value.trim(), images.value.map { it.bytes }, images.value.map { it.altText },
                                images.value.map { it.orientation }))
                        }
                    }) { Text("Post") }
                }
            }
        }
    )
}
