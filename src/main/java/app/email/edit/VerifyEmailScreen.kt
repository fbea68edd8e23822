/*
 * A Voyager screen where the user enters a code sent to a given email address, verifies it,
 * requests a new code or opens a support sheet. Content gets a VerifyCodeViewModel from Koin,
 * collects its state and passes that state with the view model's sendIntent to content. content,
 * topBar and supportButton draw the UI from that state and send each user action back as a
 * VerifyCodeIntent through the same dispatcher, so state changes arrive only through the collected
 * flow and trigger recomposition. observeResults handles effects the view model emits by storing
 * each one in ScreenResultProvider and then popping the screen.
 */
package app.email.edit

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.auth.SupportHelpContent
import app.auth.VerifyCodeIntent
import app.auth.VerifyCodeState
import app.auth.VerifyCodeViewModel
import app.ui.CollectEffects as SubmitEmailEffect
import app.input.AppTextField
import app.ui.components.AppBottomSheet
import app.compose.theme.AppColors
import app.theme.AppDimens
import com.welnetix.ui.theme.TypeScale
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.ui.components.AppButton as ButtonDefault

/**
 * Screen for one address; email is passed to the view model and also shown in the note telling the
 * user where the code was sent.
 */
class VerifyEmailScreen(
    private val email: String,
) : Screen {

    @Composable
    override fun Content() {
        // The positional parameters must match the order the Koin definition for
        // VerifyCodeViewModel expects; only email varies, the other four are fixed for this
        // screen.
        val viewModel = koinViewModel<VerifyCodeViewModel>(parameters = { parametersOf(email, "", false, false, true) })
        // Reading .value during composition makes Content recompose on every new state emission,
        // which redraws content with the latest code, errors and loading flag.
        val screenState = viewModel.state.collectAsState().value
        val navigator = LocalNavigator.currentOrThrow
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // Effect handling is set up before the UI is drawn and needs the navigator and the result
        // provider resolved above.
        observeResults(viewModel, navigator, screenResultProvider)

        content(
            screenState,
            viewModel::sendIntent,
            navigator,
        )
    }

    @Composable
    fun observeResults(
        viewModel: VerifyCodeViewModel,
        navigator: Navigator,
        screenResultProvider: ScreenResultProvider,
    ) {
        // For each effect, the result is stored first and the screen popped second, so the result
        // is already set by the time this screen leaves the navigator stack.
        SubmitEmailEffect(viewModel, null) { effect ->
            screenResultProvider.setResult(effect)
            navigator.pop()
        }
    }

    @Composable
    fun content(
        state: VerifyCodeState,
        dispatcher: (VerifyCodeIntent) -> Unit,
        navigator: Navigator,
    ) {
        // Read once per composition and passed down, so the background, the top bar, the text
        // colors and the support sheet all use the same theme value.
        val isDarkTheme = isSystemInDarkTheme()
        // The controller can be null when no software keyboard controller is provided, which is
        // why every hide call below uses a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (isDarkTheme) AppColors.black else AppColors.offWhite
                )
        ) {
            topBar(isDarkTheme, navigator, dispatcher)

            // Only this inner column scrolls; the top bar sits outside it and stays fixed while
            // the note, field and button scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 18.dp, end = 18.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Column {
                    // The email is inserted into the formatted string resource, so the note always
                    // names the address this screen was created with.
                    Text(
                        text = stringResource(R.string.verify_code_sent_note, email),
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        style = TypeScale.body,
                    )

                    Text(
                        text = stringResource(R.string.send_a_new_code),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .height(23.dp)
                            .clickable {
                                // Nothing here guards against repeated taps; each tap sends one
                                // ResendCode intent, and any limiting is left to the view model.
                                dispatcher(VerifyCodeIntent.ResendCode)
                            },
                        color = if (isDarkTheme)
                            AppColors.lightBlue else AppColors.blue,
                        style = TypeScale.link,
                    )
                }

                Column {
                    // The field is controlled: it shows state.code, so a typed character appears
                    // only after the view model handles CodeChanged and emits new state. The error
                    // text falls back to the wrong_code string when state.codeError is null, and
                    // is shown only while state.showCodeError is true.
                    AppTextField(
                        value = state.code,
                        hint = stringResource(R.string.enter_your_code),
                        hintSpacing = 30.dp,
                        onValueChange = {
                            dispatcher(VerifyCodeIntent.CodeChanged(it))
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(AppDimens.shapes.medium)
                            .border(
                                width = 1.dp,
                                color = when {
                                    // Branch order makes the error color win over the theme; for
                                    // example, showCodeError true in dark theme gives a red
                                    // border, not dark gray.
                                    state.showCodeError -> AppColors.red
                                    // Without an error, the border follows the theme: dark gray in
                                    // dark theme, gray otherwise.
                                    isDarkTheme -> AppColors.darkGray
                                    else -> AppColors.gray
                                },
                                shape = AppDimens.shapes.medium,
                            ),
                        textStyle = TypeScale.body,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                            disabledTextColor = MaterialTheme.colorScheme.onPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = MaterialTheme.colorScheme.primary,
                            errorCursorColor = MaterialTheme.colorScheme.primary,
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { keyboardController?.hide() }
                        ),
                        isError = state.showCodeError,
                        maxLines = 1,
                        errorMessage = state.codeError ?: stringResource(R.string.wrong_code),
                    )

                    // The keyboard's Next action only hides the keyboard, so this button is the
                    // only place Verify is sent; it hides the keyboard first, then dispatches.
                    // isLoading is taken from state.showLoading, so the loading look is driven
                    // entirely by the view model.
                    ButtonDefault(
                        text = stringResource(R.string.verify),
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = if (isDarkTheme) AppColors.lightBlue else AppColors.navy,
                        disabledContainerColor = MaterialTheme.colorScheme.onPrimary,
                        disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                        borderColor = Color.Transparent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, bottom = 24.dp),
                        isLoading = state.showLoading,
                        onClick = {
                            keyboardController?.hide()
                            dispatcher(VerifyCodeIntent.Verify)
                        },
                    )
                }
            }
        }

        // The sheet is drawn after the main Column and outside it, and only while state.showHelp
        // is true; the Help tap in the top bar and the sheet's dismissal both go to the view model
        // as intents, which decides this flag.
        if (state.showHelp) {
            supportButton(isDarkTheme, dispatcher)
        }
    }

    /**
     * Shows a bottom sheet with support content; dismissing it sends DismissSupport through
     * onClick instead of closing the sheet locally.
     */
    @Composable
    fun supportButton(
        isDarkTheme: Boolean,
        onClick: (VerifyCodeIntent) -> Unit,
    ) {
        // The composition's Context is read here and passed on, because SupportHelpContent takes
        // it as a parameter.
        val context = LocalContext.current
        AppBottomSheet(
            title = stringResource(R.string.get_support),
            isDarkTheme = isDarkTheme,
            content = {
                SupportHelpContent(
                    context = context,
                    isDarkTheme = isDarkTheme
                )
            },
            onDismissRequest = { onClick(VerifyCodeIntent.DismissSupport) },
        )
    }

    /**
     * Row with a back icon, a centered title and a Help box; back navigates directly, while Help
     * goes through the dispatcher.
     */
    @Composable
    fun topBar(
        isDarkTheme: Boolean,
        navigator: Navigator,
        dispatcher: (VerifyCodeIntent) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 12.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back Press",
                modifier = Modifier
                    .size(80.dp)
                    .clickable {
                        // Pops the screen without sending an intent, so the view model emits no
                        // effect and no result is stored through observeResults.
                        navigator.pop()
                    },
                colorFilter = ColorFilter.tint(
                    if (isDarkTheme) {
                        AppColors.white
                    } else {
                        AppColors.black
                    }
                ),
            )
            // weight(1f) gives the title all the width left between the icon and the Help box, and
            // wrapContentSize centers it inside that slot, so it is centered between them rather
            // than across the full row.
            Text(
                text = "Verify email",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.body,
            )

            // The 18 dp end padding is applied before the fixed 58 by 42 dp size, so it adds to
            // the row's own 18 dp end padding, leaving 36 dp between the box and the right edge.
            Box(
                modifier = Modifier
                    .padding(end = 18.dp)
                    .size(58.dp, 42.dp)
                    .border(
                        width = 1.dp,
                        color = if (isDarkTheme) AppColors.gray else AppColors.lightGray,
                        shape = RoundedCornerShape(12.dp),
                    )
            ) {
                // The click handler is on the text only, not on the bordered box, so only taps on
                // the text itself send the Help intent.
                Text(
                    text = "Help",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            dispatcher(VerifyCodeIntent.Help)
                        },
                    color = MaterialTheme.colorScheme.primary,
                    style = TypeScale.caption,
                )
            }
        }
    }

    /** The compiled form's top bar (ComposeLambdaDispatcher kind 19), its intents sent through [dispatcher]. */
    fun topBar(isDarkTheme: Boolean, navigator: Navigator, dispatcher: (Any?) -> Any?, composer: Composer, changed: Int) =
        topBar(isDarkTheme, navigator) { dispatcher(it) }

    /** The compiled form's support sheet (ComposeContentLambda kind 25), its intents sent through [onClick]. */
    fun Content(isDarkTheme: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        supportButton(isDarkTheme) { onClick(it) }
}
