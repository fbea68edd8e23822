/*
 * Each construction registers the same constant log tag through registerLogTag, so it is called
 * once per instance.
 */
package app.chat

import app.chat.ui.registerLogTag
import config.Config
import network.NetworkStateProvider
import socket.SocketFactory

internal class CurrentUserFetcher(
    networkStateProvider: NetworkStateProvider,
    socketFactory: SocketFactory,
    config: Config,
) {
    companion object {
        private const val TAG = "Chat:CurrentUserFetcher"
    }

    init {
        registerLogTag(TAG)
    }
}
