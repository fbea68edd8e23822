// Stand-in for Stream Compose's load-error message under the name the shrinker left it: the
// message and a retry action.
package ui.resources

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object StringResources {
    @JvmStatic
    fun ErrorMessage(modifier: Modifier, message: String, onRetry: () -> Unit, composer: Composer, changed: Int) {
        Column(modifier) {
            Text(message)
            TextButton(onClick = onRetry) { Text("Retry") }
        }
    }
}
