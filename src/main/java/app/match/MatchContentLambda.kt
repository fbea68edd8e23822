/*
 * Draws the match screen from a MatchState and reports user actions upward through sendIntent. An
 * error banner is composed only while state.errorMessage is set, and dismissing it sends
 * ClearErrors. The main body is a vertically scrolling column with a title and an elevated card
 * holding an intro image, a heading, an explanatory note and a tappable notify row. Tapping the
 * row sends ClickNotify, and state.notifyOnMatch then switches that row's text, icon and tint.
 * Every custom color branches on whether the system is in dark theme.
 */
package app.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.compose.ChatComposeKind
import app.navigation.Navigator
import app.scroll.ScrollToTopEvents
import app.account3.ErrorBanner as MessageBanner
import com.welnetix.R
import org.koin.compose.koinInject
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

@Composable
fun MatchContent(
    state: MatchState,
    sendIntent: (MatchIntent) -> Unit,
    navigator: Navigator,
) {
    // Resolved from Koin on each composition; the scroll state created next is handed to it once
    // the effect below starts.
    val scrollToTopEvents: ScrollToTopEvents = koinInject()
    val scrollState = rememberScrollState()
    // isSystemInDarkTheme reads the current configuration, so a system theme switch recomposes
    // this function and every if (isDarkTheme) below picks the other palette entry.
    val isDarkTheme = isSystemInDarkTheme()

    // The full-size Box exists only to give the banner a parent it can align to BottomCenter.
    // Nothing is composed here when errorMessage is null.
    state.errorMessage?.let { message ->
        Box(modifier = Modifier.fillMaxSize()) {
            MessageBanner(
                modifier = Modifier.align(Alignment.BottomCenter),
                message = message,
                onDismiss = { sendIntent(ClearErrors) },
            )
        }
    }

    // Keyed on the constant null, so the effect starts once when MatchContent enters composition
    // and recomposition never restarts it. It is cancelled when MatchContent leaves composition.
    LaunchedEffect(null) {
        scrollToTopEvents.observe(scrollState)
    }

    SPBackground(kind = ChatComposeKind.MATCH) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Match",
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .padding(vertical = 12.dp),
                style = TypeScale.title,
                color = MaterialTheme.colorScheme.primary
            )

            // Modifier order matters here. The clip applies to the outer bounds first, then
            // padding insets the card by 12dp at the sides, 8dp on top and 10dp at the bottom. The
            // border is then drawn around the inset area with the same 30dp radius as the card
            // shape, so the outline follows the card's corners. In dark theme the outline uses
            // muted, and in light theme it uses border.
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(30.dp))
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 10.dp
                    )
                    .border(
                        width = 1.dp,
                        color = if (isDarkTheme) ColorPalette.muted else ColorPalette.border,
                        shape = RoundedCornerShape(30.dp)
                    ),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = if (isDarkTheme) MaterialTheme.colorScheme.onPrimary else Color.White
                ),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
            ) {
                Column {
                    // With ContentScale.FillWidth, the image is scaled to the width left after
                    // 26dp of horizontal padding on each side. Its height follows the drawable's
                    // aspect ratio because wrapContentHeight lets it size itself.
                    Image(
                        painter = painterResource(
                            R.drawable.ic_match_intro
                        ),
                        contentDescription = "Match Intro",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal = 26.dp,
                                vertical = 24.dp
                            ),
                        contentScale = ContentScale.FillWidth,
                    )

                    // Full width plus TextAlign.Center centers the heading across the card rather
                    // than merely inside its own text bounds.
                    Text(
                        text = stringResource(R.string.make_friends),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 24.dp
                            ),
                        style = TypeScale.title,
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(R.string.match_note),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .padding(
                                top = 24.dp,
                                bottom = 18.dp
                            ),
                        style = TypeScale.body,
                        color = if (isDarkTheme) ColorPalette.accent else ColorPalette.muted,
                        textAlign = TextAlign.Center
                    )

                    // Separates the note from the action row and uses the same dark/light color
                    // choice as the card border, so the two lines match.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = if (isDarkTheme) ColorPalette.muted else ColorPalette.border,
                    )

                    // clickable is placed before padding, so the 24dp vertical padding is part of
                    // the tap area. The whole full-width row, not just the text and icon, sends
                    // ClickNotify.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable { sendIntent(ClickNotify) }
                            .padding(vertical = 24.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When notifyOnMatch is true, the label shows we_will_be_in_touch in
                        // accent (dark) or muted (light). When it is false, it shows notify_me in
                        // secondary (dark) or tertiary (light).
                        Text(
                            text = if (state.notifyOnMatch) {
                                stringResource(R.string.we_will_be_in_touch)
                            } else {
                                stringResource(R.string.notify_me)
                            },
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(
                                    end = 6.dp
                                ),
                            style = TypeScale.label,
                            color = if (state.notifyOnMatch) (if (isDarkTheme) ColorPalette.accent else ColorPalette.muted) else (if (isDarkTheme) ColorPalette.secondary else ColorPalette.tertiary),
                            textAlign = TextAlign.Center
                        )

                        // The icon swaps between ic_check_ally and ic_notify on the same flag. Its
                        // tint uses the same four-way color mapping as the label, so text and icon
                        // always match. contentDescription is null because the adjacent text
                        // already states the action.
                        Image(
                            painter = painterResource(
                                if (state.notifyOnMatch) {
                                    R.drawable.ic_check_ally
                                } else {
                                    R.drawable.ic_notify
                                }
                            ),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                if (state.notifyOnMatch) {
                                    if (isDarkTheme) ColorPalette.accent else ColorPalette.muted
                                } else {
                                    if (isDarkTheme) ColorPalette.secondary else ColorPalette.tertiary
                                }
                            ),
                        )
                    }
                }
            }
        }
    }
}
