/*
 * Draws the chat list's placeholder content: either a centered progress spinner or a centered
 * two-line intro that invites the user to start a first chat. The integer given at construction
 * picks the layout, and the companion holds one ready instance of each so callers can invoke them
 * as composables.
 */
package app.chatlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnetix.ui.theme.TypeScale

class ChatIntroContent(private val classId: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 gives the spinner; 1 and any other value fall through to the intro text.
        when (classId) {
            0 -> {
                // Full-screen loading spinner
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

            else -> {
                // Intro text shown before the first chat
                Box(modifier = Modifier.fillMaxSize()) {
                    // The column fills the width less 18dp on each side, so the centered text
                    // wraps inside those margins rather than at the screen edge.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                    ) {
                        Text(
                            text = "We\u2019ll go first. 3 things that spark joy?",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary,
                            textAlign = TextAlign.Center,
                            style = TypeScale.title
                        )
                        // The embedded newline puts the instruction on its own line, and the 12dp
                        // top padding separates this text from the title.
                        Text(
                            text = "Sunshine. Spaghetti. Sodoku. Your turn! \n Start your first chat using the button below.",
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary,
                            textAlign = TextAlign.Center,
                            style = TypeScale.body
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These instances hold no state besides classId, so one instance of each can serve every
         * caller.
         */
        val loadingIndicator = ChatIntroContent(0)
        val emptyChatsIntro = ChatIntroContent(1)
    }
}
