/*
 * Shows an editor for an ice-breaker answer as a Voyager screen: a top bar, a title prompt, a
 * multi-line text field with a length counter, and a Save button. The text being edited lives in
 * remembered local state, seeded from the draft. Each edit is also sent to the view model as
 * OnTextEntered, and Save sends ClickOnSave. The view model's state is used only for the loading
 * flag, the ids and the order. Colors switch on the system dark-theme flag, and a separate effect
 * observes results through ScreenResultProvider with the navigator.
 */
package app.icebreaker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import app.dto.IceBreakersDto
import app.dto3.IceBreakerPromptDto
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.analytics.ScreenResultProvider
import app.theme.AppShapes
import theme.BackgroundLight
import app.theme.Black
import theme.BorderDark
import theme.BorderLight
import theme.ButtonDark
import theme.ButtonLight
import app.theme.CaptionStyle
import app.theme.TitleStyle
import app.theme.White
import ui.PrimaryButton

/**
 * These constructor values only seed the screen: screenId is the last fallback id for Save,
 * arguments gives the title prompt, and draft gives both a fallback title and the text the field
 * starts with.
 */
class IceBreakersScreen(
    val screenId: Int = 0,
    val arguments: IceBreakersDto? = null,
    val draft: IceBreakerPromptDto? = null,
) : Screen {

    /**
     * Resolves the navigator, the view model and the result provider, then hands the view model's
     * state and its sendIntent to the layout. currentOrThrow fails if no Voyager navigator is
     * provided above this screen.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel      = koinViewModel<IceBreakerViewModel>()
        // collectAsStateWithLifecycle gathers state only while the lifecycle is at least started,
        // so the layout reads the last collected value.
        val state          by viewModel.state.collectAsStateWithLifecycle()
        // This holds the system dark-theme flag and is passed on as enabledBack, which picks every
        // dark or light color below.
        val isTablet       = isSystemInDarkTheme()
        val resultProvider = koinInject<ScreenResultProvider>()

        // Hands the screen's id, arguments and draft to sendIceBreaker inside the view model's
        // launch block.
        viewModel.launch {
            sendIceBreaker(viewModel, arguments, draft, screenId)
        }

        // Every user event, text edits and Save alike, reaches the view model through onIntent.
        IceBreakerContent(
            navigator        = navigator,
            enabledBack      = isTablet,
            state            = state,
            onIntent         = viewModel::sendIntent,
        )

        HandleResults(
            navigator            = navigator,
            viewModel            = viewModel,
            screenResultProvider = resultProvider
        )

    }

    /**
     * Lays out the fixed top bar above a scrolling column with the title, the bordered field, the
     * counter and Save. enabledBack is used only to choose dark or light colors.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun IceBreakerContent(
        navigator: Navigator,
        enabledBack : Boolean,
        state: AddEditIceBreakerState,
        onIntent: (Event) -> Unit
    ) {

        Column(
            modifier            = Modifier
                .fillMaxSize()
                .background(if (enabledBack) Black else BackgroundLight),
        ) {
            // This can be null when no software keyboard controller is available, hence the safe
            // call when Save hides the keyboard.
            val keyboardController = LocalSoftwareKeyboardController.current
            val scrollState = rememberScrollState()
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            val coroutineScope = rememberCoroutineScope()
            // Remembered across recompositions and seeded once from the draft's prompt, or empty.
            // The view model hears about changes only through OnTextEntered, so Save sends this
            // local text rather than anything read back from state.
            val textFieldValue = remember { mutableStateOf(TextFieldValue(draft?.prompt ?: "")) }

            TopBar(
                navigator = navigator,
                enabledBack = enabledBack,
            )

            // Vertical scrolling together with IME insets padding lets the content sit above the
            // keyboard while the Save button stays reachable by scrolling.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .windowInsetsPadding(WindowInsets.ime),
            ) {
                // The prompt from arguments wins over the draft's question; with neither, the title
                // is empty rather than absent, keeping the layout stable.
                Text(
                    text = arguments?.prompt ?: draft?.titlePrompt ?: "",
                    modifier = Modifier.padding(start = 18.dp, top = 18.dp, end = 18.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = TitleStyle,
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, top = 4.dp, end = 18.dp),
                ) {
                    // defaultMinSize keeps the field area at least 175dp tall even when empty.
                    // clip and border share AppShapes.medium, so the outline follows the rounded
                    // corners.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 175.dp)
                            .clip(AppShapes.medium)
                            .border(1.dp, if (enabledBack) BorderDark else BorderLight, AppShapes.medium),
                    ) {
                        // The field takes a plain String, so each edit rebuilds the TextFieldValue
                        // from the new text alone. Typing "Hi" into an empty field leaves "Hi" in
                        // state and sends one OnTextEntered per change.
                        BasicTextField(
                            value = textFieldValue.value.text,
                            onValueChange = { text ->
                                textFieldValue.value = TextFieldValue(text)
                                onIntent(OnTextEntered(text))
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(12.dp)
                                .bringIntoViewRequester(bringIntoViewRequester)
                                // Keep the field in view while it is focused
                                .onFocusEvent { focusState ->
                                    if (focusState.isFocused) {
                                        // bringIntoView suspends, so it runs in the remembered
                                        // scope, which is cancelled when this layout leaves the
                                        // composition.
                                        coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                    }
                                },
                            textStyle = TitleStyle.copy(color = MaterialTheme.colorScheme.primary),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            singleLine = false,
                            cursorBrush = SolidColor(if (enabledBack) White else Black),
                        )
                    }
                }

                // Shows the current length against 250. For example, the text "Hello" shows "5/250
                // characters".
                Text(
                    text = "${textFieldValue.value.text.length}/250 characters",
                    modifier = Modifier.padding(start = 18.dp, top = 10.dp, end = 18.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = CaptionStyle,
                )

                Spacer(Modifier.height(24.dp))

                // On click the keyboard is hidden first, then ClickOnSave carries an id, the local
                // text and state.order. The id falls back from iceBreakersDto.id to
                // iceBreakerPromptDto.iceBreakerPromptId to screenId, so with both dtos null on a
                // screen built with defaults it is 0. state.isLoading drives the button's progress
                // indicator.
                PrimaryButton(
                    text = "Save",
                    contentColor = MaterialTheme.colorScheme.primary,
                    containerColor = if (enabledBack) ButtonDark else ButtonLight,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                    progressColor = MaterialTheme.colorScheme.onPrimary,
                    borderColor = Color.Blue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 18.dp, bottom = 24.dp),
                    isLoading = state.isLoading,
                    onClick = {
                        keyboardController?.hide()
                        onIntent(
                            ClickOnSave(
                                state.iceBreakersDto?.id ?: state.iceBreakerPromptDto?.iceBreakerPromptId ?: screenId,
                                textFieldValue.value.text,
                                state.order
                            )
                        )
                    },
                )
            }
        }
    }

    /**
     * Draws a row with the back image, a centered title, and a right spacer. Tapping the image
     * pops the navigator.
     */
    @Composable
    fun TopBar(
        navigator: Navigator,
        enabledBack : Boolean,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 8.dp)
                .defaultMinSize(minHeight = 43.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back Press",
                modifier = Modifier
                    .size(80.dp, 43.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (enabledBack) White else Black),
            )

            // weight(1f) gives the title all the width left between the image and the spacer, and
            // wrapContentSize centers the text within that space.
            Text(
                text = "Ice breakers",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = if (enabledBack) White else Black,
                style = TitleStyle,
            )

            // This spacer is 80dp wide, the same as the back image, so the weighted title is
            // centered across the whole row instead of shifted right by the image.
            Spacer(Modifier.width(80.dp))
        }
    }

    /**
     * Emits no UI of its own. It only starts the observer that ties the view model's outcome to
     * the navigator.
     */
    @Composable
    fun HandleResults(
        navigator: Navigator,
        viewModel: IceBreakerViewModel,
        screenResultProvider : ScreenResultProvider
    ) {
        // The keys are fixed for the screen's lifetime, so observing starts once and is cancelled
        // when this composable leaves the composition; a save's result closes the editor.
        LaunchedEffect(viewModel, null) {
            screenResultProvider.observe(viewModel, navigator)
        }
    }
}
