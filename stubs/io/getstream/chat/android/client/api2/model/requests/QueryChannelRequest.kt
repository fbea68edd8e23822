// Stand-in for the Stream chat SDK's QueryChannelRequest (the body of a channel query): the members a
// channel without an id is made with.
package io.getstream.chat.android.client.api2.model.requests

class QueryChannelRequest(val members: List<String> = emptyList())
