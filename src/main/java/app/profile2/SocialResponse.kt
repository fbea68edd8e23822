/*
 * Holds two optional strings, instagram and tiktok, both defaulting to null.
 */
package app.profile2

import kotlinx.serialization.Serializable

@Serializable(with = SocialResponseSerializer::class)
public data class SocialResponse(
  public val instagram: String? = null,
  public val tiktok: String? = null,
)
