/*
 * Composable with no parameters that shows one MessageOption, passed null, in a column aligned
 * top-start with 16 dp padding on every side. It reads no view-model state.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.MessageOption

@Composable
fun BlockedUsersContent(

) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) { MessageOption(null) }
}
