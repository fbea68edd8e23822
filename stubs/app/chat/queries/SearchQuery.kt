// Stand-in: the Stream chat SDK's message search request under the name the app's merged lambdas
// use (io.getstream.chat.android.client.api.models.SearchMessagesRequest).
package app.chat.queries

typealias SearchQuery = io.getstream.chat.android.client.api.models.SearchMessagesRequest
