/*
 * Loads the user's name and image on the IO dispatcher inside a launched coroutine.
 */
package app.post.compose

import app.ipc.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun CreatePostViewModel.init() {
    CoroutineLauncher.launch(this) {
        withContext(Dispatchers.IO) {
            loadUserInfo()
        }
    }
}
