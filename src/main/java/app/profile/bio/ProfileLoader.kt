/*
 * Asks the held BringIntoViewRequester to scroll its attached content into view, suspending until
 * done.
 */
package app.profile.bio

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

class ProfileLoader(
  private val flow: BringIntoViewRequester,
) {
  suspend fun CoroutineScope.load() {
    flow.bringIntoView()
  }
}
