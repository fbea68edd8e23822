// Stand-in for the Stream chat SDK's socket disconnection causes (not served), under the names the
// app's merged lambdas use: why a connection ended, as the state machine reports it.
package app.connection

import app.errors.ChatError

sealed class Outcome

object ConnectionReleased : Outcome()

object NetworkUnavailable : Outcome()

object SocketUnavailable : Outcome()

data class PermanentError(val error: ChatError) : Outcome()

data class TemporaryError(val error: ChatError) : Outcome()
