/*
 * Exposes WelnetixUserProfileSerializer as the serializer for WelnetixUserProfile values.
 */
package app.profile2

import kotlinx.serialization.KSerializer

object WelnetixUserProfileCompanion {

    fun serializer(): KSerializer<WelnetixUserProfile> = WelnetixUserProfileSerializer
}
