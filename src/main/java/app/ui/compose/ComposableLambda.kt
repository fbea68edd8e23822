/*
 * Packs several composable bodies into one class. The untyped fields action, content and data are
 * cast according to mode, and invoke switches on mode to render a different piece of UI. The modes
 * are a sized image request, a sheet header, a sliding media gallery, the join-alert screen, a
 * forward to Xb.c_2.a, and a fallback that routes a collected load state to optional slots. Each
 * creator must pair the mode with matching field types, or a cast fails at runtime.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appbar.BackTopBar
import com.welnetix.R
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import joinalert.JoinAlertEvent
import restriction.JoinAlertScreen
import joinalert.JoinAlertTheme
import label.LinkText
import app.theme.TextStyles
import ui.ActionButton

/**
 * The fields have no fixed meaning: depending on mode, action is a lambda, a screen state, an
 * activity or an object whose f result is forwarded, and content and data vary the same way.
 */
class ComposableLambda(
    val action: Any?,
    val content: Any?,
    val data: Any?,
    val mode: Int,
) {

    // Bottom sheet header: title, close icon and the sheet content below it.
    constructor(content: @Composable () -> Unit, data: String, action: () -> Unit) : this(action, content, data, 1)

    /**
     * receiver is a per-mode scope or value; mode 1 ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (mode) {
            // AsyncImageContent builds this mode with action as requestBuilder, content as
            // imageLoader and data as imageOptions. Both lambdas are invoked on every call, and
            // each result is wrapped in K7.s_2.
            0 -> {
                // receiver must be a d1.q_2; only its field a is forwarded.
                val size = (receiver as d1.q_2).a
                sg.M_2.c(
                    size,
                    K7.s_2((action as () -> Any?)()),
                    data as K7.r_2,
                    K7.s_2((content as @Composable () -> Any?)()),
                )
            }

            // Set by the secondary constructor, so data is the title string, action the close
            // handler and content the body composed below the 42dp row.
            1 -> {
                Column(
                    modifier = Modifier.padding(start = 18.dp, end = 18.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .height(42.dp),
                    ) {
                        Text(
                            text = data as String,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = MaterialTheme.colorScheme.secondary,
                            style = TextStyles.sheetTitle,
                        )
                        // This inner row fills the remaining width and arranges to the End, which
                        // pushes the close icon to the row's right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            val onClose = action as () -> Unit
                            // The icon has no content description; the semantics role marks the
                            // clickable image as a button.
                            Image(
                                painter = painterResource(id = R.drawable.ic_bottoms_heeet_close),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { onClose() }
                                    .semantics { role = Role.Button },
                            )
                        }
                    }
                    (content as @Composable () -> Unit)()
                }
            }

            2 -> {
                // animateEnterExit is only callable inside an AnimatedVisibilityScope, so receiver
                // must be one.
                val scope = receiver as AnimatedVisibilityScope
                val modifier = with(scope) {
                    // Offsets of { it } start and end one full height below, so a 300px tall
                    // element slides in from 300px down and exits back there.
                    Modifier.animateEnterExit(
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it }),
                        label = "animateEnterExit",
                    )
                }
                // data must be a List; content, the items and the animated modifier are passed to
                // the activity's D call in that order.
                val items = data as List<*>
                (action as MediaGalleryPreviewActivity).D(content as E4.v_2, items, modifier)
            }

            3 -> {
                val scope = receiver as ColumnScope
                // action holds the screen state and content holds the event callback. data is read
                // as a JoinAlertTheme only when enabled is true.
                val uiState = action as JoinAlertScreen
                val onEvent = content as (JoinAlertEvent) -> Unit
                // When enabled is false, no back bar, link or button appears; only the two texts
                // show.
                if (uiState.enabled) {
                    BackTopBar(onBack = { onEvent(JoinAlertEvent.Back) })
                }
                with(scope) {
                    // The outer ColumnScope is needed for the non-filling weight at the end of
                    // this modifier chain.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .padding(start = 18.dp, top = 90.dp, end = 18.dp)
                            .verticalScroll(rememberScrollState())
                            .weight(1f, fill = false),
                    ) {
                        Column {
                            // age_limit_msg is formatted with uiState.name as its argument.
                            Text(
                                text = stringResource(id = R.string.age_limit_msg, uiState.name),
                                modifier = Modifier.padding(start = 18.dp, top = 60.dp, end = 18.dp),
                                color = MaterialTheme.colorScheme.primary,
                                textAlign = TextAlign.Center,
                                style = TextStyles.headline,
                            )
                            Text(
                                text = stringResource(id = R.string.age_restrict_note),
                                modifier = Modifier.padding(top = 12.dp),
                                color = MaterialTheme.colorScheme.secondary,
                                textAlign = TextAlign.Center,
                                style = TextStyles.body,
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))

                        if (uiState.enabled) {
                            // The link sends Join, the button sends Later and the top bar sends
                            // Back, all through the same onEvent.
                            LinkText(
                                stringResource(id = R.string.like_to_join_welnetix),
                                MaterialTheme.colorScheme.primary,
                                Modifier
                                    .padding(top = 48.dp)
                                    .clickable { onEvent(JoinAlertEvent.Join) },
                                (data as JoinAlertTheme).linkStyle,
                                false,
                            )
                            ActionButton(
                                text = stringResource(id = R.string.see_you_soon),
                                backgroundColor = MaterialTheme.colorScheme.primary,
                                pressedBackgroundColor = MaterialTheme.colorScheme.primary,
                                textColor = MaterialTheme.colorScheme.onPrimary,
                                pressedTextColor = MaterialTheme.colorScheme.onPrimary,
                                borderColor = p0.C_2.j,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp, bottom = 24.dp),
                                onClick = { onEvent(JoinAlertEvent.Later) },
                            )
                        }
                    }
                }
            }

            4 -> {
                // data must be a one-argument callback; f is called on action on every invocation.
                Xb.c_2.a(
                    receiver as B.z,
                    (action as Cd.q_2).f(),
                    content as ud.t_2,
                    data as (Any?) -> Unit,
                )
            }

            else -> {
                // Any mode outside 0 to 4 lands here. collectAsState reads the state from
                // scope.b.N, so this branch recomposes whenever a new value is emitted.
                val scope = receiver as v3.G_2
                // Falls back to the default image content when no slot is given for the state.
                when (val state = scope.b.N.collectAsState().value as v3.j_2) {
                    is v3.h_2 -> {
                        // In this mode action, content and data hold the loading, success and
                        // error slots in that order, and each may be null.
                        val loading = action as (@Composable v3.G_2.(v3.h_2) -> Unit)?
                        if (loading == null) {
                            v3.t_2.g(scope, null, null, null, null, null, 0.0F, null, false)
                        } else {
                            loading(scope, state)
                        }
                    }

                    is v3.i -> {
                        val success = content as (@Composable v3.G_2.(v3.i) -> Unit)?
                        if (success == null) {
                            v3.t_2.g(scope, null, null, null, null, null, 0.0F, null, false)
                        } else {
                            success(scope, state)
                        }
                    }

                    is v3.g_2 -> {
                        val error = data as (@Composable v3.G_2.(v3.g_2) -> Unit)?
                        if (error == null) {
                            v3.t_2.g(scope, null, null, null, null, null, 0.0F, null, false)
                        } else {
                            error(scope, state)
                        }
                    }

                    is v3.f_2 -> {
                        // This state has no slot and always takes the default call with the same
                        // arguments.
                        v3.t_2.g(scope, null, null, null, null, null, 0.0F, null, false)
                    }
                }
            }
        }
    }
}
