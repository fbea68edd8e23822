/*
 * Shows a short support note and the support address. Tapping the address builds a
 * SendEmailChooserHandler for the context and calls it with the address. The address is written as
 * two separate literals, so both copies must change together.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * The support sheet's content: how to reach support, and the support address, which opens a mail
 * app to write to it (SendEmailChooserHandler).
 */
@Composable
fun SupportHelpContent(context: Context, isDarkTheme: Boolean) {
    // Both texts take their colors from the flag passed in, not from the system theme.
    val colors = AppColors(isDarkTheme)
    Column(Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
        Text(text = "Didn't get a code? Write to us and we'll help.", color = colors.text, style = TypeScale.body)
        Text(
            text = "support@acme.example",
            modifier = Modifier.padding(top = 8.dp).clickable { SendEmailChooserHandler(context)("support@acme.example") },
            color = colors.primary,
            style = TypeScale.body,
        )
    }
}
