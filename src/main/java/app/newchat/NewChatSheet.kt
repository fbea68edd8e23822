/*
 * Lays out the new-chat bottom sheet inside the caller's column: a header with a close icon, a
 * rounded search field, a scrolling list of found users or an empty-friends caption, and a Chat
 * button below. The class holds no state of its own. Search text and selection sit in MutableState
 * holders passed in, and results and the loading flag come from NewChatState. User actions reach
 * MessagingViewModel through sendIntent: the clear icon and the Chat button go through
 * ChatSheetCallback, and field edits are handed to DispatchLambda together with the view model and
 * the search text.
 */
package app.newchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.chat3.UserCache
import app.chatlist.DispatchLambda
import com.welnetix.R
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.login.HideKeyboardAction
import io.getstream.chat.android.models.User
import app.ui.appColors
import ui.PrimaryButton

/**
 * Content of the bottom sheet for starting a new chat: search field, user list and "Chat" button.
 */
class NewChatSheet(
    val state: NewChatState,
    val textState: SoftwareKeyboardController?,
    val enabled: Boolean,
    val focused: Boolean,
    val onClose: () -> Unit,
    val searchText: MutableState<String>,
    val viewModel: MessagingViewModel,
    val selectedUsers: MutableState<List<User>>,
) {
    /**
     * Shown as the header title beside the close icon, not as a hint inside the search field.
     */
    val placeholder = "New message"

    /**
     * Must run in a ColumnScope because both this column and the one below rely on weight
     * modifiers.
     */
    @Composable
    fun ColumnScope.content() {
        // weight(1f) takes all height the button and inset spacer leave, which keeps the Chat
        // button at the bottom of the sheet.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .fillMaxWidth()
                    .height(42.dp)
            ) {
                Text(
                    text = placeholder,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = appColors().heading,
                    style = TypeScale.Heading,
                )
                // Fills the rest of the header row and right-aligns its content, so the close icon
                // sits at the far end whatever the title width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.End,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bottoms_heeet_close),
                        contentDescription = null, // Decorative icon next to text
                        modifier = Modifier
                            .clickable {
                                onClose()
                            }
                    )
                }
            }

            // Null when the search results are empty. For example, users = [] gives null, so the
            // list is skipped and the fallback branch below is checked.
            val filtered = state.users.takeIf { it.isNotEmpty() }
            // Keyed on textState, so the Done action is rebuilt only when the keyboard controller
            // changes, not on every keystroke.
            val updateBoxState = remember(textState) { HideKeyboardAction(textState, 12) }
            // Reading the state here makes this composable recompose whenever the query changes.
            val query = searchText.value
            // Background follows enabled and border colour follows focused. Both come in as
            // constructor flags and are not derived from the field itself.
            BasicTextField(
                value = query,
                onValueChange = DispatchLambda(viewModel, 5, searchText),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = 18.dp)
                    .background(
                        if (enabled) ColorPalette.FieldEnabled else ColorPalette.FieldDisabled,
                        RoundedCornerShape(30.dp),
                    )
                    .border(
                        1.dp,
                        if (focused) appColors().primary else ColorPalette.Border,
                        RoundedCornerShape(30.dp),
                    )
                    .padding(horizontal = 12.dp),
                textStyle = TypeScale.Body.copy(color = appColors().primary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = updateBoxState),
                singleLine = true,
                cursorBrush = SolidColor(appColors().primary),
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) lets the text take the row's spare width, so the clear icon
                        // stays pinned to the right edge.
                        Box(modifier = Modifier.weight(1f)) {
                            innerTextField()
                        }
                        // Clears the search query
                        if (searchText.value.isNotEmpty()) {
                            // Appears only while the query is non-empty. Kind 1 empties searchText
                            // and also sends SearchUsers("") so the results reset together with
                            // the field.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                                modifier = Modifier.clickable(
                                    onClick = ChatSheetCallback(viewModel, searchText, 1)
                                ),
                            )
                        }
                    }
                },
            )
            // weight(1f) inside the outer column gives the list all height between the search
            // field and the button.
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .weight(1f)
            ) {
                if (filtered != null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The spacer items before and after the rows give 6 dp of padding that
                        // scrolls with the list.
                        LazyColumn {
                            item(content = TopSpacerItem)
                            // contentType maps every index through NullLambda to null, so all user
                            // rows share one content type for item reuse.
                            items(
                                count = filtered.size,
                                contentType = IndexedItemMapper(NullLambda.instance, filtered),
                            ) { index ->
                                UserRowItem(filtered, index, enabled, selectedUsers)
                            }
                            item(content = BottomSpacerItem)
                        }
                    }
                } else if (UserCache.users.isEmpty()) {
                    Text(
                        text = "As you make friends on Fernbrook, they will appear here so you can message each other directly.",
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 18.dp),
                        color = appColors().primary,
                        style = TypeScale.Caption,
                    )
                }
            }
        }

        // isLoading follows state.isLoading. Kind 0 sends CreateChannel with whatever
        // selectedUsers holds at the moment of the click, including an empty list.
        PrimaryButton(
            text = "Chat",
            textStyle = TypeScale.Title,
            contentColor = appColors().primary,
            containerColor = appColors().onPrimary,
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 6.dp)
                .fillMaxWidth(),
            isLoading = state.isLoading,
            onClick = ChatSheetCallback(viewModel, selectedUsers, 0),
        )
        // Adds the safe-drawing bottom inset height, so the button is not drawn under system bars.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
    }
}
