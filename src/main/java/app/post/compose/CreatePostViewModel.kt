/*
 * Store for the post composer that starts from a default CreatePostState and loads user info when
 * it is constructed; each intent is passed to processIntent inside a launched coroutine.
 */
package app.post.compose

import app.continuations.UserDataRepository
import app.feed4.FeedRepositoryBox
import app.ipc.CoroutineLauncher
import app.store.BaseStore

class CreatePostViewModel(
    val searchUserUseCase: FeedRepositoryBox,
    val userStorage: UserDataRepository
) : BaseStore<CreatePostState, SearchIntent>(CreatePostState()) {

    val defaultHashtags = listOf("goodvibes", "pets", "advice", "vent")

    init { init() }

    override fun handleIntent(intent: SearchIntent) {
        CoroutineLauncher.launch(this) { processIntent(intent) }
    }
}
