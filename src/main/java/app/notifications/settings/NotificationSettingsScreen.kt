/*
 * Renders a Voyager screen that shows the user's notification preferences as themed rows of
 * switches, grouped into posts, friends, chats, community and discovery sections, and reports each
 * toggle to a view model. The overriding Content() gets the view model through Koin and collects
 * its state flow. It passes that state, the system dark-theme flag and the view model's sendIntent
 * to Screen, which stacks TopBar above the scrolling settings list. Each switch is driven by the
 * loaded response DTO: a tap sends an OnToggleChanged intent carrying a category, an option and
 * the new Boolean, and the row changes only when the view model emits new state. The enabled flag
 * passed through every function is the dark-theme setting, and it chooses between the Dark and
 * Light colour constants.
 */
package app.notifications.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ui2.NotificationContract
import app.compose.theme.AppColors
import app.notifications.settings2.NotificationSettingsResponseDto
import app.theme.DarkColor
import app.theme.DarkDivider
import app.theme.DarkSwitchTrack
import app.theme.LightBackground
import app.theme.LightColor
import app.theme.LightDivider
import app.theme.LightSwitchTrack
import app.theme.RegularText
import app.theme.SectionTitleText
import app.theme.SettingRowText
import app.theme.SwitchBorder
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import kotlinx.coroutines.Job
import org.koin.androidx.compose.koinViewModel

/**
 * Voyager calls the parameterless Content() override to display this screen, and the other
 * composables are helpers it calls in turn; the class has no fields, so all screen data comes from
 * the view model's state.
 */
class NotificationSettingsScreen : Screen {

    /**
     * Draws one row holding the back image, the title and a spacer; tapping the image pops the
     * navigator, which returns to the previous screen on its stack.
     */
    @Composable
    fun TopBar(
        enabled: Boolean,
        navigator: Navigator
    ) {
        // heightIn caps the row at 43dp, the same height the back image is given, so the padding
        // alone sets the row's distance from the top of the screen.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start= 18.dp, top= 40.dp, bottom= 8.dp).heightIn(max = 43.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
        // The tint uses the opposite constant to the background: in dark theme (enabled true)
        // Screen fills with DarkColor while this icon is tinted LightColor, and in light theme the
        // reverse.
        Image(
            painter = painterResource(id = R.drawable.ic_setting_screen_back_button),
            contentDescription = "Back",
            modifier = Modifier.size(80.dp, 43.dp).clickable { navigator.pop() },
            colorFilter = ColorFilter.tint(if (enabled) LightColor else DarkColor)                    )
            // weight(1f) gives the title all the width left after the two fixed 80dp elements, and
            // wrapContentSize centres the text inside that space.
            Text(
                text = "Notifications",
                modifier = Modifier.weight(1f).wrapContentSize(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
                style = RegularText
            )
            // Matches the back image's 80dp width so the weighted title has equal fixed blocks on
            // both sides; for example, a 360dp-wide screen leaves 360 − 18 − 80 − 80 = 182dp for
            // the title.
            Spacer(modifier = Modifier.width(80.dp))
        }
    }

    /**
     * Builds the scrolling list of five sections, each a heading, a description and one to three
     * SettingRows. Each row reads one Boolean from the DTO and maps its toggle to a fixed
     * Category/Option pair, so label, DTO field and option must be kept in step when any row is
     * edited.
     */
    @Composable
    fun Content(
        enabled: Boolean,
        state: NotificationState,
        sendIntent: (NotificationContract.Intent) -> Job
    ) {
        // Null until the view model has loaded settings; every row below then falls back to false,
        // so all switches show off instead of failing.
        val data: NotificationSettingsResponseDto? = state.notificationSettingsResponseDto
        // verticalScroll with a remembered scroll state lets the list grow past the screen height
        // and keeps the scroll position across recompositions.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.notification_screen_title),
                modifier = Modifier.padding(start = 18.dp, top = 18.dp, end = 18.dp),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            //POSTS section
            Text(
                text = stringResource(R.string.notification_title_posts),
                modifier = Modifier.padding(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 6.dp),
                color = AppColors.current.textSecondary,
                style = SectionTitleText
            )
            // Description lines use zero top padding so they sit right under the heading's 6dp
            // bottom gap, and their 25dp end padding differs from the 18dp used by headings.
            Text(
                text = stringResource(R.string.notification_stay_up_to_date),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 0.dp,
                    end = 25.dp,
                    bottom = 12.dp
                ),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            // The cast of value to Boolean holds because SettingRow forwards the Switch's Boolean.
            // The Job returned by sendIntent is dropped, since onClick must return Unit.
            SettingRow(
                string = stringResource(R.string.notification_new_reactions_to_your_post),
                enabled = enabled,
                checked = data?.newReactionToPost ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.POST,
                            option = Option.REACTION_ON_POST,
                            value = value as Boolean
                        )
                    )
                }
            )
            // Same pattern as the row above: newCommentOnPost is shown, and POST/COMMENT_ON_POST
            // is sent with the new value.
            SettingRow(
                string = stringResource(R.string.notification_new_comment_to_your_post),
                enabled = enabled,
                checked = data?.newCommentOnPost ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.POST,
                            option = Option.COMMENT_ON_POST,
                            value = value as Boolean
                        )
                    )
                }
            )
            // Reads newReactionToComment and reports REACTION_ON_COMMENT, still under the POST
            // category like the two rows above.
            SettingRow(
                string = stringResource(R.string.notification_new_reaction_to_your_comment),
                enabled = enabled,
                checked = data?.newReactionToComment ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.POST,
                            option = Option.REACTION_ON_COMMENT,
                            value = value as Boolean
                        )
                    )
                }
            )
            //FRIENDS section
            Text(
                text = stringResource(R.string.notification_title_friends),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 48.dp,
                    end = 18.dp,
                    bottom = 6.dp
                ),
                color = AppColors.current.textSecondary,
                style = SectionTitleText
            )
            Text(
                text = stringResource(R.string.notification_get_notified),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 0.dp,
                    end = 25.dp,
                    bottom = 12.dp
                ),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            // This is the FRIEND category's only row: its state comes from newFollower and a
            // toggle sends NEW_FOLLOWER.
            SettingRow(
                string = stringResource(R.string.notification_title_new_friend_request),
                enabled = enabled,
                checked = data?.newFollower ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.FRIEND,
                            option = Option.NEW_FOLLOWER,
                            value = value as Boolean
                        )
                    )
                }
            )
            //CHATS section
            Text(
                text = stringResource(R.string.notification_title_chats),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 48.dp,
                    end = 18.dp,
                    bottom = 6.dp
                ),
                color = AppColors.current.textSecondary,
                style = SectionTitleText
            )
            Text(
                text = stringResource(R.string.notification_never_miss_a_message_from_a_friend),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 0.dp,
                    end = 25.dp,
                    bottom = 12.dp
                ),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            // First of two CHAT rows: it shows newChatMessage and reports NEW_CHAT_MESSAGE.
            SettingRow(
                string = stringResource(R.string.notification_new_chat_message),
                enabled = enabled,
                checked = data?.newChatMessage ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.CHAT,
                            option = Option.NEW_CHAT_MESSAGE,
                            value = value as Boolean
                        )
                    )
                }
            )
            // Shows newReactionToMessage and reports REACTION_ON_CHAT_MESSAGE under CHAT.
            SettingRow(
                string = stringResource(R.string.notification_new_reaction_to_your_message_in_a_chat),
                enabled = enabled,
                checked = data?.newReactionToMessage ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.CHAT,
                            option = Option.REACTION_ON_CHAT_MESSAGE,
                            value = value as Boolean
                        )
                    )
                }
            )
            //COMMUNITY section
            Text(
                text = stringResource(R.string.notification_title_community),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 48.dp,
                    end = 18.dp,
                    bottom = 6.dp
                ),
                color = AppColors.current.textSecondary,
                style = SectionTitleText
            )
            Text(
                text = stringResource(R.string.notification_stay_up_to_date_community),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 0.dp,
                    end = 25.dp,
                    bottom = 12.dp
                ),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            // COMMUNITY row backed by updatesOnReportedPosts; a toggle sends
            // UPDATES_ON_REPORTED_POST.
            SettingRow(
                string = stringResource(R.string.notification_updates_on_post_or_comments_you_reported),
                enabled = enabled,
                checked = data?.updatesOnReportedPosts ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.COMMUNITY,
                            option = Option.UPDATES_ON_REPORTED_POST,
                            value = value as Boolean
                        )
                    )
                }
            )
            // COMMUNITY row backed by updatesOnPostPendingReview; a toggle sends
            // UPDATES_ON_PENDING_REVIEW_POST.
            SettingRow(
                string = stringResource(R.string.notification_updates_on_your_post_if_it_is_pending_review),
                enabled = enabled,
                checked = data?.updatesOnPostPendingReview ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.COMMUNITY,
                            option = Option.UPDATES_ON_PENDING_REVIEW_POST,
                            value = value as Boolean
                        )
                    )
                }
            )
            //DISCOVERY section
            Text(
                text = stringResource(R.string.notification_title_welnetix),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 48.dp,
                    end = 18.dp,
                    bottom = 6.dp
                ),
                color = AppColors.current.textSecondary,
                style = SectionTitleText
            )
            Text(
                text = stringResource(R.string.notification_help_us_make_welnetix),
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 0.dp,
                    end = 25.dp,
                    bottom = 12.dp
                ),
                color = AppColors.current.textPrimary,
                style = RegularText
            )
            // DISCOVERY row backed by updatesOnNewFeatures; a toggle sends NEW_FEATURE.
            SettingRow(
                string = stringResource(R.string.notification_update_on_new_features),
                enabled = enabled,
                checked = data?.updatesOnNewFeatures ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.DISCOVERY,
                            option = Option.NEW_FEATURE,
                            value = value as Boolean
                        )
                    )
                }
            )
            // Last row of the list: it is backed by invitationForSurveys and sends
            // INVITATION_FOR_SURVEY under DISCOVERY.
            SettingRow(
                string = stringResource(R.string.notification_invitation_for_surveys_and_other_research),
                enabled = enabled,
                checked = data?.invitationForSurveys ?: false,
                onClick = { value ->
                    sendIntent(
                        app.chat.ui2.NotificationContract.Intent.OnToggleChanged(
                            category = Category.DISCOVERY,
                            option = Option.INVITATION_FOR_SURVEY,
                            value = value as Boolean
                        )
                    )
                }
            )

        }
    }


    /**
     * Lays out one label-and-switch line with a divider below. It keeps no state, so the switch
     * always shows the checked value it was given and only passes the user's new value on through
     * onClick.
     */
    @Composable
    fun SettingRow(
        string: String,
        enabled: Boolean,
        checked: Boolean,
        onClick: (Any) -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 12.dp)
            ) {
                // weight(1f) lets long labels wrap within the space left of the switch, and the
                // 12dp end padding keeps them off it.
                Text(
                    text = string,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                        .align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.primary,
                    style = SettingRowText
                )
                // Checked and unchecked swap the same two colours: in dark theme a checked switch
                // has a DarkColor thumb on a DarkSwitchTrack track and an unchecked one the
                // reverse, and both states share SwitchBorder.
                Switch(
                    checked = checked,
                    onCheckedChange = { value -> onClick(value) },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = if (enabled) DarkColor else LightColor,
                        checkedTrackColor = if (enabled) DarkSwitchTrack else LightSwitchTrack,
                        uncheckedThumbColor = if (enabled) DarkSwitchTrack else LightSwitchTrack,
                        uncheckedTrackColor = if (enabled) DarkColor else LightColor,
                        checkedBorderColor = SwitchBorder,
                        uncheckedBorderColor = SwitchBorder
                    )
                )
            }
            // Inset 18dp on both sides to line up with the row's label and switch; its colour
            // follows the same theme flag as the switch.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp)
                    .height(1.dp),
                color = if (enabled) DarkDivider else LightDivider
            )
        }
    }


    /**
     * Composition root that takes state, theme flag, intent sender and navigator as parameters and
     * holds no view model of its own; it places TopBar above Content in a column that fills the
     * screen.
     */
    @Composable
    fun Screen(
        state: NotificationState,
        enabled: Boolean,
        sendIntent: (NotificationContract.Intent) -> Job,
        navigator: Navigator
    ) {
        // The full-screen background is DarkColor in dark theme and LightBackground otherwise,
        // which sets the contrast for the back icon tint in TopBar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (enabled) DarkColor else LightBackground),
        ) {
            TopBar(
                enabled = enabled,
                navigator = navigator
            )
            Content(
                enabled = enabled,
                state = state,
                sendIntent = sendIntent
            )
        }
    }


    /**
     * Entry point Voyager calls when this screen is shown; it wires the view model, the theme and
     * the navigator into Screen.
     */
    @Composable
    override fun Content() {
        // koinViewModel resolves NotificationViewModel from Koin, scoped to the current
        // ViewModelStoreOwner, so recomposition reuses the same instance.
        val vm: NotificationViewModel = koinViewModel()
        // collectAsState subscribes to the view model's state flow and recomposes on each new
        // value; the switches show a toggle only after this emits updated settings.
        val state by vm.state.collectAsState()
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator, so it must
        // be shown through one.
        val navigator = LocalNavigator.currentOrThrow

        // vm::sendIntent is a bound reference, so every row's intent reaches this same view model
        // instance.
        Screen(
            state = state,
            enabled = isSystemInDarkTheme(),
            sendIntent = vm::sendIntent,
            navigator = navigator
        )
    }

    /** The compiled form's call of the settings list: the intent callback untyped, the composer and flags last. */
    fun Content(enabled: Boolean, state: NotificationState, sendIntent: (Any?) -> Any?, composer: Composer, changed: Int) {
        // Passes each intent through to the untyped callback and casts the result to Job; the
        // callback must return a Job, or the cast throws ClassCastException.
        Content(enabled, state) { intent -> sendIntent(intent) as Job }
    }

    /** The compiled form's call of the top bar: the flags and composer first. */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, enabled: Boolean) {
        // Forwards only the theme flag and navigator to TopBar, so a tap on its back image pops
        // that navigator.
        TopBar(enabled, navigator)
    }
}
