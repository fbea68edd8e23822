/*
 * Hands out GetSuggestionsResponseSerializer through a serializer() call, as a companion would.
 */
package app.feed2

import kotlinx.serialization.KSerializer

class SuggestionsCompanion {
    fun serializer(): KSerializer<GetSuggestionsResponse> {
        return GetSuggestionsResponseSerializer
    }
}
