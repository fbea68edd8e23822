// Stand-in for the Stream chat SDK's cid helper (not served) under the name the message list's
// actions use: a cid "type:id" split into its type and id.
package ids

import app.channel.parseCid

fun cidToTypeAndId(cid: String): Pair<String, String> = cid.parseCid()
