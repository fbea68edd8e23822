// Stand-in for Material 3 components (androidx.compose.material3): texts, buttons, toggles, fields
// and icons add nodes with their handlers to the screen tree; surfaces and scaffolds are containers.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.emitContainer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.textOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Material's colours; every scheme the stand-in makes is its compiled-form twin [U.Z_2]. */
open class ColorScheme(
    val primary: Color = Color(0xFF6750A4),
    val onPrimary: Color = Color.White,
    val primaryContainer: Color = Color(0xFFEADDFF),
    val onPrimaryContainer: Color = Color(0xFF21005D),
    val secondary: Color = Color(0xFF625B71),
    val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color(0xFFE8DEF8),
    val onSecondaryContainer: Color = Color(0xFF1D192B),
    val tertiary: Color = Color(0xFF7D5260),
    val onTertiary: Color = Color.White,
    val background: Color = Color(0xFFFFFBFE),
    val onBackground: Color = Color(0xFF1C1B1F),
    val surface: Color = Color(0xFFFFFBFE),
    val onSurface: Color = Color(0xFF1C1B1F),
    val surfaceVariant: Color = Color(0xFFE7E0EC),
    val onSurfaceVariant: Color = Color(0xFF49454F),
    val error: Color = Color(0xFFB3261E),
    val onError: Color = Color.White,
    val outline: Color = Color(0xFF79747E),
) {
    /**
     * Returns surfaceVariant here, unlike Compose, where surfaceContainerHigh is a colour of its
     * own in the scheme.
     */
    val surfaceContainerHigh: Color get() = surfaceVariant
}
fun lightColorScheme(
    primary: Color = Color(0xFF6750A4), onPrimary: Color = Color.White, secondary: Color = Color(0xFF625B71),
    onSecondary: Color = Color.White, tertiary: Color = Color(0xFF7D5260), background: Color = Color(0xFFFFFBFE),
    onBackground: Color = Color(0xFF1C1B1F), surface: Color = Color(0xFFFFFBFE), onSurface: Color = Color(0xFF1C1B1F),
    error: Color = Color(0xFFB3261E),
): ColorScheme = U.Z_2(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface, error = error)
fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72), secondary: Color = Color(0xFFCCC2DC),
    onSecondary: Color = Color(0xFF332D41), tertiary: Color = Color(0xFFEFB8C8), background: Color = Color(0xFF1C1B1F),
    onBackground: Color = Color(0xFFE6E1E5), surface: Color = Color(0xFF1C1B1F), onSurface: Color = Color(0xFFE6E1E5),
    error: Color = Color(0xFFF2B8B5),
): ColorScheme = U.Z_2(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface, error = error)

/**
 * Every style defaults to a plain TextStyle() here, unlike Compose, whose defaults follow the
 * Material type scale.
 */
data class Typography(
    val displayLarge: TextStyle = TextStyle(), val displayMedium: TextStyle = TextStyle(), val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(), val headlineMedium: TextStyle = TextStyle(), val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(), val titleMedium: TextStyle = TextStyle(), val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(), val bodyMedium: TextStyle = TextStyle(), val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(), val labelMedium: TextStyle = TextStyle(), val labelSmall: TextStyle = TextStyle(),
)
data class Shapes(val small: Shape = RectangleShape, val medium: Shape = RectangleShape, val large: Shape = RectangleShape)

val LocalColorScheme = staticCompositionLocalOf<ColorScheme> { U.Z_2() }
val LocalTypography = staticCompositionLocalOf { Typography() }
val LocalShapes = staticCompositionLocalOf { Shapes() }
val LocalContentColor = staticCompositionLocalOf { Color.Black }

object MaterialTheme {
    val colorScheme: ColorScheme get() = LocalColorScheme.current
    val typography: Typography get() = LocalTypography.current
    val shapes: Shapes get() = LocalShapes.current
}

/**
 * Provides no text style here, unlike Compose's MaterialTheme, which also provides
 * typography.bodyLarge as LocalTextStyle to its content.
 */
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: () -> Unit,
) = androidx.compose.runtime.CompositionLocalProvider(
    LocalColorScheme provides colorScheme, LocalTypography provides typography, LocalShapes provides shapes, content = content,
)

annotation class ExperimentalMaterial3Api

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
) {
    // Only the text reaches the node; colour, size, weight, alignment, line limits and style are
    // dropped, unlike Compose, which renders with them.
    emitNode("text", modifier) { this.text = text }
}

/** The compiled form's Text: arguments whose bit is set in [defaults] were left out. */
fun Text(
    text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: androidx.compose.runtime.Composer,
    changed: Int, changed1: Int, defaults: Int,
) = Text(text.orEmpty(), if (defaults and 2 != 0 || modifier == null) Modifier else modifier)

/** The compiled form's CircularProgressIndicator. */
fun CircularProgressIndicator(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = CircularProgressIndicator(if (defaults and 1 != 0 || modifier == null) Modifier else modifier)

/** The compiled form's Switch. */
@Suppress("UNCHECKED_CAST")
fun Switch(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
    colors: Any?, interactionSource: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = Switch(checked, (onCheckedChange as ((Boolean) -> Any?)?)?.let { change -> { value: Boolean -> change(value); Unit } },
    if (defaults and 4 != 0 || modifier == null) Modifier else modifier, enabled = defaults and 16 != 0 || enabled)

data class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
object ButtonDefaults {
    fun buttonColors(
        containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    // Built with no arguments here, unlike Compose's button padding of 24 dp sideways and 8 dp
    // above and below.
    val ContentPadding = PaddingValues()
}

/**
 * Shape, colours, elevation, border and padding are ignored here, unlike Compose, which draws the
 * button with them.
 */
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = emitContainer("button", modifier, { this.enabled = enabled; if (enabled) this.onClick = onClick }) { RowScope.content() }

/**
 * Becomes a plain button node here, drawing no outline, unlike Compose's OutlinedButton.
 */
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: Any? = null, content: RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

fun TextButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: Any? = null, content: RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Any? = null,
    interactionSource: Any? = null, content: () -> Unit,
) = emitContainer("button", modifier, { this.enabled = enabled; if (enabled) this.onClick = onClick }) { content() }

/**
 * colors returns Unit here, unlike Compose, which returns a CheckboxColors; the same holds for the
 * switch and radio defaults below.
 */
object CheckboxDefaults { fun colors(checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified, checkmarkColor: Color = Color.Unspecified) = Unit }
object SwitchDefaults {
    fun colors(checkedThumbColor: Color = Color.Unspecified, checkedTrackColor: Color = Color.Unspecified,
        uncheckedThumbColor: Color = Color.Unspecified, uncheckedTrackColor: Color = Color.Unspecified,
        checkedBorderColor: Color = Color.Unspecified, uncheckedBorderColor: Color = Color.Unspecified) = Unit
    /** colors in the compiled form's order: checked thumb, track and border, unchecked thumb, track and border. */
    fun b(checkedThumbColor: Color, checkedTrackColor: Color, checkedBorderColor: Color, uncheckedThumbColor: Color,
        uncheckedTrackColor: Color, uncheckedBorderColor: Color, composer: androidx.compose.runtime.Composer) =
        colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor, checkedBorderColor, uncheckedBorderColor)
}
object RadioButtonDefaults { fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified) = Unit }

fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: Any? = null, interactionSource: Any? = null,
) { emitNode("checkbox", modifier) { this.checked = checked; this.enabled = enabled; if (enabled) this.onCheckedChange = onCheckedChange } }

/**
 * thumbContent is never composed here, unlike Compose, which draws it inside the thumb.
 */
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (() -> Unit)? = null,
    enabled: Boolean = true, colors: Any? = null, interactionSource: Any? = null,
) { emitNode("switch", modifier) { this.checked = checked; this.enabled = enabled; if (enabled) this.onCheckedChange = onCheckedChange } }

fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: Any? = null, interactionSource: Any? = null,
) { emitNode("radio", modifier) { this.checked = selected; this.enabled = enabled; if (enabled) this.onClick = onClick } }

/** A field's colours, kept as given. */
class TextFieldColors(val colors: Map<String, Color>)
object TextFieldDefaults {
    /**
     * Keeps only the focused and unfocused text and container colours; Compose's field colours
     * keep every colour given.
     */
    fun colors(
        focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified, errorTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified,
        focusedIndicatorColor: Color = Color.Unspecified, unfocusedIndicatorColor: Color = Color.Unspecified,
        disabledIndicatorColor: Color = Color.Unspecified, errorIndicatorColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
    ) = TextFieldColors(mapOf("focusedText" to focusedTextColor, "unfocusedText" to unfocusedTextColor,
        "focusedContainer" to focusedContainerColor, "unfocusedContainer" to unfocusedContainerColor))
}
object OutlinedTextFieldDefaults {
    fun colors(
        focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
        focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
    ) = TextFieldColors(mapOf("focusedText" to focusedTextColor, "unfocusedText" to unfocusedTextColor))
}

fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    prefix: (() -> Unit)? = null,
    suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape = RectangleShape,
    colors: Any? = null,
) {
    val labelText = textOf(label)
    val placeholderText = textOf(placeholder)
    emitContainer("field", modifier, {
        this.label = labelText; this.placeholder = placeholderText; this.value = visualTransformation.show(value)
        this.enabled = enabled
        if (enabled && !readOnly) this.onValueChange = onValueChange
    }) {
        // prefix and suffix are never composed and isError is not recorded, unlike Compose, which
        // shows the affixes and marks an error.
        leadingIcon?.invoke(); trailingIcon?.invoke(); supportingText?.invoke()
    }
}

fun OutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default, label: (() -> Unit)? = null, placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null, prefix: (() -> Unit)? = null, suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, interactionSource: Any? = null,
    shape: Shape = RectangleShape, colors: Any? = null,
) = TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix,
    suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
    interactionSource, shape, colors)

/**
 * tint is ignored here, unlike Compose, which draws the icon in it; the same holds for the
 * overload below.
 */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitNode("icon", modifier) { text = painter.name; description = contentDescription }
}
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitNode("icon", modifier) { text = imageVector.name; description = contentDescription }
}

/**
 * Draws no shape, colour, elevation or border and provides no content colour, unlike Compose's
 * Surface, which provides contentColor to its content.
 */
fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null,
    content: () -> Unit,
) = emitContainer("surface", modifier) { content() }

object CardDefaults {
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = Unit
    fun cardElevation(defaultElevation: Dp = Dp(0f)) = Unit
    /** The elevated card's colours and elevation, which the stand-in does not draw. */
    fun elevatedCardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = Unit
    fun elevatedCardElevation(defaultElevation: Dp = Dp(0f)) = Unit
}
fun Card(modifier: Modifier = Modifier, shape: Shape = RectangleShape, colors: Any? = null, elevation: Any? = null,
    border: BorderStroke? = null, content: ColumnScope.() -> Unit,
) = emitContainer("card", modifier) { ColumnScope.content() }
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape, colors: Any? = null,
    elevation: Any? = null, border: BorderStroke? = null, content: ColumnScope.() -> Unit,
) = emitContainer("card", modifier, { if (enabled) this.onClick = onClick }) { ColumnScope.content() }

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f),
    trackColor: Color = Color.Unspecified, strokeCap: Any? = null,
) { emitNode("progress", modifier) }
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified) {
    emitNode("progress", modifier)
}
/**
 * Composes nothing here, unlike Compose, which draws a line of the given thickness;
 * VerticalDivider below does the same.
 */
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

/**
 * content is given PaddingValues() with no arguments here, unlike Compose, whose padding leaves
 * room for the top and bottom bars.
 */
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    snackbarHost: () -> Unit = {},
    floatingActionButton: () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: Any? = null,
    content: (PaddingValues) -> Unit,
) = emitContainer("scaffold", modifier) { topBar(); content(PaddingValues()); bottomBar(); floatingActionButton(); snackbarHost() }

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    icon: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified,
    properties: Any? = null,
) = emitContainer("dialog", modifier) {
    androidx.activity.compose.BackHandler(onBack = onDismissRequest)
    icon?.invoke(); title?.invoke(); text?.invoke(); dismissButton?.invoke(); confirmButton()
}

/** A bottom sheet's state: shown until hidden. */
class SheetState(val skipPartiallyExpanded: Boolean) {
    /**
     * Starts visible here, unlike Compose, whose sheet state starts hidden until ModalBottomSheet
     * shows it on entering.
     */
    var isVisible: Boolean = true; private set
    suspend fun show() { isVisible = true }
    suspend fun hide() { isVisible = false }
    suspend fun expand() { isVisible = true }
}
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: (Any?) -> Boolean = { true }): SheetState =
    androidx.compose.runtime.remember { SheetState(skipPartiallyExpanded) }

/** A bottom sheet: a container over the screen; back dismisses it. */
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState? = null,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    dragHandle: (() -> Unit)? = null,
    windowInsets: Any? = null,
    content: ColumnScope.() -> Unit,
) = emitContainer("sheet", modifier) {
    // sheetState is never read, so hide() does not hide the sheet; with no dragHandle given no
    // handle appears, unlike Compose, whose default draws one.
    androidx.activity.compose.BackHandler(onBack = onDismissRequest)
    dragHandle?.invoke()
    ColumnScope.content()
}

/** The text style that Text takes when given none; nothing reads it on this stand-in but what the app provides. */
val LocalTextStyle = staticCompositionLocalOf { TextStyle.Default }

/**
 * Replaces the current style with value here, unlike Compose, which merges value into
 * LocalTextStyle.current.
 */
fun ProvideTextStyle(value: TextStyle, content: () -> Unit) =
    androidx.compose.runtime.CompositionLocalProvider(LocalTextStyle provides value, content = content)

/** A date picker's state: the selected day as UTC midnight millis, or null. */
/** Which days and years a date picker lets the user pick. */
@ExperimentalMaterial3Api
interface SelectableDates {
    fun isSelectableDate(utcTimeMillis: Long): Boolean = true
    fun isSelectableYear(year: Int): Boolean = true
}

class DatePickerState(initialSelectedDateMillis: Long? = null) {
    var selectedDateMillis: Long? = initialSelectedDateMillis
}

/**
 * selectableDates is ignored here, unlike Compose, which keeps the user from picking days or years
 * it rules out.
 */
fun rememberDatePickerState(initialSelectedDateMillis: Long? = null, selectableDates: SelectableDates = object : SelectableDates {}): DatePickerState =
    androidx.compose.runtime.remember { DatePickerState(initialSelectedDateMillis) }

/** A date picker in a dialog: back or the dismiss button dismisses it. */
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    shape: Shape = RectangleShape,
    colors: DatePickerColors? = null,
    content: ColumnScope.() -> Unit,
) = emitContainer("dialog", modifier) {
    androidx.activity.compose.BackHandler(onBack = onDismissRequest)
    ColumnScope.content(); dismissButton?.invoke(); confirmButton()
}

/** The picker as a field "Date" holding the selected day (yyyy-mm-dd, UTC); typing a day selects it. */
fun DatePicker(state: DatePickerState, modifier: Modifier = Modifier, colors: DatePickerColors? = null) {
    val shown = state.selectedDateMillis?.let { java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString() } ?: ""
    emitNode("field", modifier) {
        label = "Date"; value = shown
        // Any text that parses as an ISO day, once trimmed, selects that day at UTC midnight; text
        // that does not parse leaves the selection as it was.
        onValueChange = { text ->
            runCatching { java.time.LocalDate.parse(text.trim()) }.getOrNull()?.let {
                state.selectedDateMillis = it.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
            }
        }
    }
}

class DatePickerColors(val colors: Map<String, Any?>)
object DatePickerDefaults {
    fun colors(
        containerColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
        headlineContentColor: Color = Color.Unspecified, weekdayContentColor: Color = Color.Unspecified,
        subheadContentColor: Color = Color.Unspecified, yearContentColor: Color = Color.Unspecified,
        currentYearContentColor: Color = Color.Unspecified, selectedYearContentColor: Color = Color.Unspecified,
        selectedYearContainerColor: Color = Color.Unspecified, dayContentColor: Color = Color.Unspecified,
        selectedDayContentColor: Color = Color.Unspecified, selectedDayContainerColor: Color = Color.Unspecified,
        todayContentColor: Color = Color.Unspecified, todayDateBorderColor: Color = Color.Unspecified,
        dividerColor: Color = Color.Unspecified, dateTextFieldColors: Any? = null,
    ) = DatePickerColors(mapOf("container" to containerColor, "selectedDay" to selectedDayContainerColor))
}

/** An elevated card: a card node with its content. */
fun ElevatedCard(modifier: Modifier = Modifier, shape: Shape = RectangleShape, colors: Any? = null, elevation: Any? = null,
    content: ColumnScope.() -> Unit,
) = emitContainer("card", modifier) { ColumnScope.content() }
