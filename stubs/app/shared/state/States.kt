// Stand-in for a library's five load states, the singletons app/shared/util's InitTask cases 16
// to 20 return.
package app.shared.state

object Empty
object Loading
object Success
object Failure
object Cancelled
