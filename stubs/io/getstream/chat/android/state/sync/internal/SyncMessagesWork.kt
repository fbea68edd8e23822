// Stand-in for the Stream chat SDK's message sync worker: the chat stand-in keeps no offline state,
// so there is nothing to sync.
package io.getstream.chat.android.state.sync.internal

class SyncMessagesWork
