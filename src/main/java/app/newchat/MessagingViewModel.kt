/*
 * Store for the new-chat screen that turns two actions into chat client calls. User searches are
 * debounced by cancelling the previous job. Creating a channel emits an open-chat event when a cid
 * comes back.
 */
package app.newchat

import app.account2.UserStorageAdapter
import app.storage.StorageRepository
import app.store.BaseStore
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MessagingViewModel(
    val chatClient: ChatClient,
    val storageRepository: StorageRepository
) : BaseStore<NewChatState, ChatAction>(NewChatState()) {


    /**
     * The last search coroutine started, kept so the next query can cancel it.
     */
    var searchJob: Job? = null


    override fun handleIntent(intent: ChatAction) {
        launch {

            when (intent) {
                is SearchUsers -> {
                    val search = intent.query
                    this@MessagingViewModel.launch {
                        // Only the latest search keeps running
                        searchJob?.cancel()
                        // Cancelling this job during buildFilter's one-second delay stops its
                        // query from being sent.
                        searchJob = launch { buildFilter(search, this@MessagingViewModel) }
                    }
                }

                is CreateChannel -> {
                    val memberIds = intent.selectedUsers.map { it.id }
                    // The current user is the first member of the new channel
                    val members = mutableListOf(runBlocking { (storageRepository as UserStorageAdapter).storage.getUserId().toString() })
                    members.addAll(memberIds)
                    // A failed call yields a null cid, and sendQuery then emits nothing.
                    chatClient.createChannel("messaging", "", members, emptyMap()).enqueue { result ->
                        this@MessagingViewModel.launch { sendQuery(result.getOrNull()?.cid, this@MessagingViewModel) }
                    }
                }
            }
        }
    }
}
