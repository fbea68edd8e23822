package app.remote.body

import io.ktor.http.content.OutgoingContent

/** The body of a request that sends none. */
object EmptyBody : OutgoingContent.NoContent()
