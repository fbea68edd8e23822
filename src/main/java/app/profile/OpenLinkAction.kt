/*
 * Opens a link through an ACTION_VIEW intent. A null link does nothing, and a link no installed
 * activity can handle shows a short toast. In both non-null cases the alert state is then set to
 * null.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.feed.model.InappropriateContentAlertDto

private class OpenLinkAction(private val link: String?,
    private val context: Context,
    private val alertState: MutableState<InappropriateContentAlertDto?>) :
    () -> Unit {
    override fun invoke() {
        link?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Cannot open this link", Toast.LENGTH_SHORT).show()
            }
            alertState.value = null
        }
    }
}
