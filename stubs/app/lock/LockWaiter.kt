// Stand-in for kotlinx.coroutines' mutex waiter (internal there), under the name the app's merged
// callbacks use: the owner a cancelled lock request unlocks the mutex for.
package app.lock

class LockWaiter(val owner: Any?)
