/*
 * Adds the report screen's rows to a lazy list: a padded header, a column holding two
 * ChatBottomSheet calls, a notice text, and two 30 dp spacers. Each item call adds one separate
 * row, and the rows appear in the order they are added here.
 */
package app.feed5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.ChatBottomSheet
import report.ReportHeader
import com.welnetix.ui.theme.TypeScale

/**
 * Extension on LazyListScope, so it can only be called inside a lazy list's content lambda, where
 * its rows join the caller's other items.
 */
fun LazyListScope.reportLazyItems() {

    // Header section
    item {
        // The 12 dp side padding matches the next row, and the extra 6 dp top padding sets the
        // header off from the list's top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ReportHeader()
        }
    }

    item {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ChatBottomSheet()
            ChatBottomSheet()
        }

    }

    item {
        // The newline in the literal splits the notice into two lines.
        Text(
            "Please let us know why you are reporting this post.\nYour report is anonymous. If someone is in immediate danger, call the local emergency services; don\u2019t wait.",
            modifier = Modifier.padding(top = 5.dp),
            color = MaterialTheme.colorScheme.primary,
            style = TypeScale.body
        )
    }

    // Spacer
    item {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
    }

    // This second spacer item follows the first, which gives 60 dp of trailing space in all.
    item {
        Spacer(Modifier.fillMaxWidth().height(30.dp))
    }
}
