/*
 * Carries a response envelope of code, message, success flag and an optional user. All four are
 * nullable and default to null.
 */
package app.profile2

import app.profile2.WelnetixUserProfile as UserResponse
import kotlinx.serialization.Serializable

@Serializable(with = ProfileResponseSerializer::class)
public data class ProfileResponse(
  public val code: Int? = null,
  public val message: String? = null,
  public val success: Boolean? = null,
  public val user: UserResponse? = null,
)
