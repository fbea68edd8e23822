/*
 * Holds one user's profile fields. Only id, totalFriendsCount and the four Boolean flags have
 * non-null defaults (0 and false); every other field is a nullable String.
 */
package dto

import java.io.Serializable

/**
 * Implements Serializable, and each field type used here (Int, String, Boolean) is itself
 * serializable, so a whole instance can go through Java serialization.
 */
data class WelnetixUserDto(
    val id: Int = 0,
    val email: String? = null,
    val createdAt: String? = null,
    val name: String? = null,
    val status: String? = null,
    val passwordLastUpdated: String? = null,
    val username: String? = null,
    val dateOfBirth: String? = null,
    val pronoun: String? = null,
    val iAm: String? = null,
    val receiveOccasionalEmail: Boolean = false,
    val imageUrl: String? = null,
    val zenlaTix: String? = null,
    val headerUrl: String? = null,
    val bio: String? = null,
    val showIAm: Boolean = false,
    val notifyOnMatch: Boolean = false,
    val friendRequestStatus: String? = null,
    val totalFriendsCount: Int = 0,
    val showAge: Boolean = false
) : Serializable
