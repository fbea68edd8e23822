/*
 * Gives UserRequest's serializer through a companion-style object.
 */
package app.user.request

import kotlinx.serialization.KSerializer

/**
 * UserRequest's companion as the Java class holds it (`new UserRequestCompanion(null)`, the null
 * being the default-constructor marker): it hands out the serializer.
 */
class UserRequestCompanion(marker: Any?) {
    /**
     * Always returns the single UserRequestSerializer object.
     */
    fun serializer(): KSerializer<UserRequest> = UserRequestSerializer
}
