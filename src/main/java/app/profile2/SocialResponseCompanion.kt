package app.profile2

import kotlinx.serialization.KSerializer

/**
 * Exposes SocialResponseSerializer through a serializer() function for callers that look a
 * serializer up this way.
 */
public object SocialResponseCompanion {
  public fun serializer(): KSerializer<SocialResponse> = SocialResponseSerializer
}
