/*
 * Exposes ActorSerializer as the KSerializer for Actor through serializer().
 */
package app.feed2

import kotlinx.serialization.KSerializer

object ActorCompanion {
    fun serializer(): KSerializer<Actor> = ActorSerializer
}
