/*
 * Holds one interest entry whose six fields are all nullable and default to null.
 * InterestResponseSerializer does its encoding and decoding.
 */
package app.profile2

import kotlinx.serialization.Serializable

@Serializable(with = InterestResponseSerializer::class)
public data class InterestResponse(
  public val id: Int? = null,
  public val interestId: Int? = null,
  public val category: String? = null,
  public val description: String? = null,
  public val icon: String? = null,
  public val status: String? = null,
)
