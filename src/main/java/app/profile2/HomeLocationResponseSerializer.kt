package app.profile2

import kotlinx.serialization.KSerializer

/**
 * HomeLocationResponse's plugin serializer, under the name WelnetixUserProfileSerializer reads it
 * by.
 */
val HomeLocationResponseSerializer: KSerializer<HomeLocationResponse>
    get() = HomeLocationResponse.serializer()
