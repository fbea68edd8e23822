/*
 * Gives out ResultSerializer through serializer(), typed only as KSerializer<*>.
 */
package app.feed2

import kotlinx.serialization.KSerializer

object ActorCompanion2 {
    fun serializer(): KSerializer<*> {
        return ResultSerializer
    }
}
