/*
 * Exposes GetFeedResponseSerializer as the KSerializer for GetFeedResponse through serializer().
 */
package app.feed2

import kotlinx.serialization.KSerializer

object GetFeedResponseCompanion {
    fun serializer(): KSerializer<GetFeedResponse> = GetFeedResponseSerializer
}
