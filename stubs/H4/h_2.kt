// A Stream chat SDK plugin listener under its obfuscated name H4.h_2: told of a channel (its type and
// id) whose messages are to be synced (c).
package H4

interface h_2<A, B> {
    fun c(channelType: String, channelId: String)
}
