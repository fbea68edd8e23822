// Stand-in for the chat client's request and the continuation that waits for its reply (not
// served), under the names the app's merged lambdas use.
package app.network

class Request(val url: String = "")

class NotificationSettingsUpdateContinuation
