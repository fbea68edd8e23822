/*
 * Builds the Koin module. ActionDispatcher(8) registers its singletons first, and the ChatClient
 * binding is added on top of them.
 */
package app.feature

import app.dispatch3.ActionDispatcher
import app.api.ApiClient
import io.getstream.chat.android.client.ChatClient
import org.koin.core.module.Module

/**
 * The context, event logger, feature flags and chat client singletons (ActionDispatcher kind 8);
 * the chat client is also looked up as the SDK's ChatClient, which it is.
 */
val chatUiModule: Module = Module(false).also { ActionDispatcher(8).invoke(it) }.apply {
    // Resolves the ApiClient definition and returns that same object as ChatClient, so an
    // ApiClient definition must exist when this is resolved.
    single<ChatClient> { get<ApiClient>() }
}
