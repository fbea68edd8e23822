/*
 * Exposes InterestResponseSerializer through a serializer() function for callers that look a
 * serializer up this way.
 */
package app.profile2

import kotlinx.serialization.KSerializer

public object InterestResponseCompanion {
  public fun serializer(): KSerializer<InterestResponse> = InterestResponseSerializer
}
