// Stand-in for the Stream chat SDK's channel query options (what a channel load asks for); the chat
// stand-in's query answers the whole channel.
package query

class ChannelQuery
