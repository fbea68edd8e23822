/*
 * Thin composables over the app's text field, button and bottom sheet, plus an enum of step titles
 * held as string resources. Colours come from AppColors built from the dark-mode flag each caller
 * passes, except in the text button. The sheet wrapper hands onConfirm to the sheet as its dismiss
 * action. onConfirm defaults to onDismissRequest, so a caller may pass either name.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.theme.AppColors
import app.input.AppTextField
import app.ui.components.AppBottomSheet
import app.ui.components.AppButton
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/**
 * The onboarding steps' pieces under the names the spoon status and password screens call them:
 * the step's title, its text field, its main and text buttons, an image and the titled sheet.
 */

/** The title an onboarding step shows at its top. */
enum class ScreenTitle(val text: Int) {
    /**
     * Holds a string resource id, so callers resolve the text with stringResource.
     */
    SET_YOUR_SPOON_STATUS(R.string.set_your_spoon_statustm),
}

/**
 * A step's text field: [value] with its [label] and [placeholder], what is typed to [onValueChange];
 * a password field hides what is typed, and [showClearText] adds a clear icon while there is text.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isDarkMode: Boolean = false,
    isPassword: Boolean = false,
    showClearText: Boolean = false,
    showRequirements: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The clear icon exists only while the flag is set and there is text; tapping it sends an
    // empty string through onValueChange.
    val clearIcon: (@Composable () -> Unit)? = if (showClearText && value.isNotEmpty()) {
        { MammothBin(R.drawable.ic_close, "clear", Modifier.clickable { onValueChange("") }) }
    } else null
    // The label is drawn above the field only when it is given; the placeholder goes to the field
    // itself.
    if (label != null) Text(text = label, color = AppColors(isDarkMode).text, style = TypeScale.caption)
    // The modifier goes to the field alone, with full width added; the label and requirement line
    // sit outside it. A caller's trailingIcon replaces the clear icon, and a password field both
    // masks the text and asks for the password keyboard.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = placeholder,
        textColor = AppColors(isDarkMode).text,
        trailingIcon = trailingIcon ?: clearIcon,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text),
    )
    // The requirement text is fixed and only displayed; nothing here checks the value's length.
    if (showRequirements) {
        Text(text = "At least 10 characters", color = AppColors(isDarkMode).hint, style = TypeScale.caption)
    }
}

/** A step's main button: [text], filled; [onClick] unless loading. */
@Composable
fun OwnerSettingsTopShelf(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, isLoading: Boolean = false) =
    AppButton(text = text, onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled, isLoading = isLoading, textStyle = TypeScale.button)

/** A step's text button: [text] after its optional [icon]; the row is tapped. */
@Composable
fun OtterCalendarTab(text: String, onClick: () -> Unit, icon: (@Composable () -> Unit)? = null, modifier: Modifier = Modifier) {
    // The whole row is the tap target, so a tap on the icon or on the text calls onClick once.
    Row(modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        icon?.invoke()
        // The text colour comes from the colours current in composition, not from a dark-mode flag
        // like the other pieces.
        Text(text = text, color = AppColors.current.primary, style = TypeScale.label)
    }
}

/** An image from [imageResource], named by [contentDescription]. */
@Composable
fun MammothBin(imageResource: Int, contentDescription: String?, modifier: Modifier = Modifier) =
    Image(painter = painterResource(imageResource), contentDescription = contentDescription, modifier = modifier)

/**
 * The titled sheet a step opens over itself: [title] over [content]; back or a tap outside calls
 * [onDismissRequest] (the password reset's error names it onConfirm).
 */
@Composable
fun AddressSection(
    title: String,
    content: @Composable () -> Unit,
    isDarkMode: Boolean = false,
    isDarkTheme: Boolean = isDarkMode,
    onDismissRequest: () -> Unit = {},
    onConfirm: () -> Unit = onDismissRequest,
) = AppBottomSheet(title = title, onDismiss = onConfirm, isDarkTheme = isDarkTheme, content = content)
