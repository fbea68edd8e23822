/*
 * Opens a system chooser to write an e-mail to the given address; because it is a (String) ->
 * Unit, it can be passed wherever such a callback is taken.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri

class SendEmailChooserHandler(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(to: String) {
        // Intent.ACTION_SENDTO + mailto: => откроются только почтовые клиенты
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$to")
        }
        val chooser = Intent.createChooser(emailIntent, "")
        context.startActivity(chooser)
    }
}
